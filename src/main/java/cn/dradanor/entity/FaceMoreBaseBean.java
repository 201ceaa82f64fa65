package cn.dradanor.entity;

import java.util.List;

/**
 * One page of the server's watch face list.
 */
public class FaceMoreBaseBean {
    private List<FaceMoreDetailBean> pageData;

    public List<FaceMoreDetailBean> getPageData() {
        return pageData;
    }
}
