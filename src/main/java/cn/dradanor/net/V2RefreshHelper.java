package cn.dradanor.net;

/**
 * Page state of a list that refreshes (mode 1001: back to the first page) and loads more (mode
 * 1002: the next page).
 */
public class V2RefreshHelper {

    private int status = 1001;
    private int pageIndex = 1;

    public void changeMode(int mode) {
        status = mode;
        pageIndex = mode == 1002 ? pageIndex + 1 : 1;
    }

    public int getStatus() {
        return status;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
