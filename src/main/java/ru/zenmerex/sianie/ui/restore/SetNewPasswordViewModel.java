/*
 * Both methods run the same request pipeline and differ only in which UserService call starts it.
 * The call runs on the io scheduler and its result is delivered on the main thread. On the main
 * thread the LiveData fields can be updated with setValue. The activity observes the two fields to
 * learn the outcome.
 */
package ru.zenmerex.sianie.ui.restore;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

/**
 * Submits a new password together with the recovery code. On success it publishes the returned
 * user through userFoundLiveData. Every failure posts false to errorLiveData.
 */
public class SetNewPasswordViewModel extends AndroidViewModel {

  /**
   * A plain MutableLiveData, so an observer that subscribes later still receives the last user set
   * here; errorLiveData uses SingleLiveEvent instead.
   */
  public final MutableLiveData<User> userFoundLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();

  private UserService userService;

  public SetNewPasswordViewModel(Application application) {
    super(application);
    userService = RetrofitProvider.getUserService();
  }

  /**
   * subscribeOn moves the network call off the main thread; observeOn brings the callbacks back to
   * it, which setValue requires.
   */
  public void setNewPasswordPhone(String phone, String code, String newPass) {
    userService.setNewPasswordFromPhone(phone, code, newPass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<CommonResponse<User>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(CommonResponse<User> userCommonResponse) {
                // Only the exact status "success" publishes the user; any other status posts
                // nothing to either field, so observers see no change at all.
                if (userCommonResponse.getStatus().equals("success")) {
                  userFoundLiveData.setValue(userCommonResponse.getData());
                }
              }

              @Override
              public void onError(Throwable e) {
                // Every throwable posts false, not only unknown host, timeout and
                // NetworkErrorException.
                errorLiveData.setValue(false);
              }
            });
  }

  /**
   * Same pipeline and outcome rules as setNewPasswordPhone, but the email and code go to the
   * email-recovery endpoint.
   */
  public void setNewPasswordEmail(String email, String code, String newPass) {
    userService.setNewPasswordFromEmail(email, code, newPass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<CommonResponse<User>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(CommonResponse<User> userCommonResponse) {
                if (userCommonResponse.getStatus().equals("success")) {
                  userFoundLiveData.setValue(userCommonResponse.getData());
                }
              }

              @Override
              public void onError(Throwable e) {
                errorLiveData.setValue(false);
              }
            });
  }
}
