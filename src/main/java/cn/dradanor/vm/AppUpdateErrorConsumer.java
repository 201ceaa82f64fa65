/*
 * Failure path of the app-update request: it logs the throwable, clears the presenter's static OTA
 * flag and posts false to the equipment-update dot LiveData.
 */
package cn.dradanor.vm;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.Equipment.EquipmentPresenter;

import io.reactivex.functions.Consumer;

class AppUpdateErrorConsumer implements Consumer<Throwable> {
    final V2MainVM viewModel;

    AppUpdateErrorConsumer(V2MainVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Lg.e("Taylor", "throwable " + throwable);
        EquipmentPresenter.isNeedOta = false;
        viewModel.showEquipUpdateTabbarDot.postValue(false);
    }
}
