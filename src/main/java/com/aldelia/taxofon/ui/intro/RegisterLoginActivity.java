/*
 * Offers a static screen with two buttons that open the login or the registration screen; this
 * activity is not finished, so it stays underneath them and back returns here.
 */
package com.aldelia.taxofon.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.modera.takso.R;

public class RegisterLoginActivity extends AppCompatActivity {

    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_login)
    Button btnLogin;

    public static Intent newIntent(Context context) { return new Intent(context, RegisterLoginActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        // Binding must follow setContentView, since the required-view lookups fail when
        // btn_register or btn_login are not yet in the hierarchy.
        ButterKnife.bind(this);
    }

    /**
     * Opens login with a plain startActivity, so no result comes back here.
     */
    @OnClick(R.id.btn_login)
    public void actionLogin() { startActivity(LoginActivity.newIntent(this)); }

    @OnClick(R.id.btn_register)
    public void actionRegister() {
        startActivity(RegistrationActivity.createIntent(this));
    }
}
