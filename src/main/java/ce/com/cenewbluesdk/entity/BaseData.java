package ce.com.cenewbluesdk.entity;

/**
 * A struct that travels to the watch: it gives its frame as a CEDevData.
 */
public abstract class BaseData {
    public abstract CEDevData toCEDevData();
}
