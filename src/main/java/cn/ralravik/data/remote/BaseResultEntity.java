package cn.ralravik.data.remote;

/**
 * The server's reply around one result: {"code":0,"resultEntity":{...}}.
 */
public class BaseResultEntity<T> {

    private T resultEntity;

    public T getResultEntity() {
        return resultEntity;
    }
}
