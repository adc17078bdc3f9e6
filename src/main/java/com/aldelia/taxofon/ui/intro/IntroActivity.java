package com.aldelia.taxofon.ui.intro;

import agency.tango.materialintroscreen.l_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.modera.takso.R;

/**
 * Intro slideshow of four slides. Every slide carries the same shared register and login buttons.
 */
public class IntroActivity extends agency.tango.materialintroscreen.a_2 {

    private agency.tango.materialintroscreen.b_2 registerButton;
    private agency.tango.materialintroscreen.b_2 loginButton;

    public static Intent newIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    // Whatever the result of registration or login, the intro is restarted
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relaunching with the same intent rebuilds the screen from scratch. finish() then drops
        // this instance, so only one intro stays on the back stack.
        startActivity(getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("login_mode", false);
        f(false);

        D0().b(View::setAlpha);

        // Both buttons use request code 123. onActivityResult never checks the code, so a result
        // from either screen restarts the intro.
        registerButton = new agency.tango.materialintroscreen.b_2(view -> startActivityForResult(RegistrationActivity.createIntent(IntroActivity.this), 123), getString(R.string.action_register));

        loginButton = new agency.tango.materialintroscreen.b_2(view -> startActivityForResult(LoginActivity.newIntent(IntroActivity.this), 123), getString(R.string.action_login));

        l_2 slide1 = new l_2();
        slide1.b(getString(R.string.title_into_0));
        slide1.a(R.drawable.ic_intro_0);
        slide1.b(R.drawable.ic_1200);
        slide1.a(getString(R.string.msg_intro_0));
        // The same two button instances are passed to every slide, so changing one changes it on
        // all four.
        a(slide1.a(), registerButton, loginButton);

        l_2 slide2 = new l_2();
        slide2.b(getString(R.string.title_intro_1));
        slide2.a(R.drawable.ic_intro_1);
        slide2.b(R.drawable.ic_1200);
        slide2.a(getString(R.string.msg_intro_1));
        a(slide2.a(), registerButton, loginButton);

        l_2 slide3 = new l_2();
        slide3.b(getString(R.string.title_intro_2));
        slide3.a(R.drawable.ic_intro_2);
        slide3.b(R.drawable.ic_www_1200);
        slide3.a(getString(R.string.msg_intro_2));
        a(slide3.a(), registerButton, loginButton);

        l_2 slide4 = new l_2();
        slide4.a(R.drawable.ic_intro_3);
        slide4.b(getString(R.string.title_intro_3));
        slide4.a(getString(R.string.msg_intro_3));
        a(slide4.a(), registerButton, loginButton);

        F0();
        E0();
    }
}
