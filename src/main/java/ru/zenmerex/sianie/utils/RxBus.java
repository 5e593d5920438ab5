/*
 * Holds three independent boolean channels, each a BehaviorSubject with a setter and an Observable
 * getter. A subscriber receives the latest value at once and then every later one; before the
 * first set it receives nothing.
 */
package ru.zenmerex.sianie.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxBus {
    private final BehaviorSubject<Boolean> moving = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> movingAdmin = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> showCardDialog = BehaviorSubject.create();
    public void setMovingFromChatGroup (boolean mov) {
        moving.onNext(mov);
    }
    public Observable<Boolean> getMovingFromChatGroupObserver () {
        return moving;
    }
    public void setMovingFromChatGroupAdmin (boolean mov) {
        movingAdmin.onNext(mov);
    }
    public Observable<Boolean> getMovingFromChatGroupAdminObserver () {
        return movingAdmin;
    }

    public void setCardDialogShowing (boolean show) {
        showCardDialog.onNext(show);
    }
    public Observable<Boolean> isCardDialogShowing () {
        return showCardDialog;
    }
}
