/*
 * Runs on a background thread that enterMain starts after a successful login, and asks the sport,
 * sleep and GPS data managers, in that order, to check server data, calling the GPS manager twice
 * with arguments 3 and 4.
 */
package cn.dradanor.view.activity;

import cn.ralravik.data.manager.DataManagerFactory;

class CheckServerDataRunnable implements Runnable {
    final V2LoginActivity activity;

    CheckServerDataRunnable(V2LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DataManagerFactory.getInstance().getDevSportDataManager().checkServerData();
        DataManagerFactory.getInstance().getSleepDataManager().checkServerData();
        DataManagerFactory.getInstance().getGpsDataManager().checkServerData(3);
        DataManagerFactory.getInstance().getGpsDataManager().checkServerData(4);
    }
}
