package cn.ralravik.data.sql.dao;

/**
 * Base of the table DAOs. Each DAO reads and writes its table through ContentProxy, so both the
 * app and the Bluetooth process reach the one database behind SqlContentProvider.
 */
public abstract class BaseDao {
}
