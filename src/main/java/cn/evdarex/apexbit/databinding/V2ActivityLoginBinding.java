/*
 * Holds final references to the login screen's sixteen views. They are two images, the login
 * button, three further sign-in buttons, the email and password fields, a row for those three
 * buttons, five text views, and two plain views named for either side of the or-login-with text.
 * V2ActivityLoginBindingImpl fills each from a slot found by id; none of them is the root.
 */
package cn.evdarex.apexbit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btExit;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btLoginFacebook;

  @NonNull
  public final Button btLoginGoogle;

  @NonNull
  public final Button btLoginWechat;

  @NonNull
  public final ImageView btOpenclosepwd;

  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final LinearLayout llLoginThree;

  @NonNull
  public final TextView tvForgetpwd;

  @NonNull
  public final TextView tvLoginJoinnow;

  @NonNull
  public final TextView tvOrloginwith;

  @NonNull
  public final TextView tvRegwelcomePolicy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View viewOrloginwithLeft;

  @NonNull
  public final View viewOrloginwithRight;

  /**
   * Parameters come in alphabetical order of field name, not screen order. Several share a type
   * (four Buttons, five TextViews, two EditTexts, two ImageViews, two Views), so a reordering
   * mistake would still compile and bind the wrong view. Each argument must match the field it is
   * assigned to below.
   */
  protected V2ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btExit, Button btLogin, Button btLoginFacebook, Button btLoginGoogle, Button btLoginWechat, ImageView btOpenclosepwd, EditText etLoginEmail, EditText etLoginPwd, LinearLayout llLoginThree, TextView tvForgetpwd, TextView tvLoginJoinnow, TextView tvOrloginwith, TextView tvRegwelcomePolicy, TextView tvSkip, View viewOrloginwithLeft, View viewOrloginwithRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btExit = btExit;
    this.btLogin = btLogin;
    this.btLoginFacebook = btLoginFacebook;
    this.btLoginGoogle = btLoginGoogle;
    this.btLoginWechat = btLoginWechat;
    this.btOpenclosepwd = btOpenclosepwd;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.llLoginThree = llLoginThree;
    this.tvForgetpwd = tvForgetpwd;
    this.tvLoginJoinnow = tvLoginJoinnow;
    this.tvOrloginwith = tvOrloginwith;
    this.tvRegwelcomePolicy = tvRegwelcomePolicy;
    this.tvSkip = tvSkip;
    this.viewOrloginwithLeft = viewOrloginwithLeft;
    this.viewOrloginwithRight = viewOrloginwithRight;
  }
}
