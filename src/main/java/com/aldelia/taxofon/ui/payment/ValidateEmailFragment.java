/*
 * Fragment whose layout offers one clickable text that closes the host activity and opens
 * AccountActivity. ButterKnife binds its views in onCreateView and releases them in onDestroyView.
 */
package com.aldelia.taxofon.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.account.AccountActivity;
import com.modera.takso.R;

public class ValidateEmailFragment extends Fragment {

    Unbinder unbinder;

    /**
     * The arguments are an empty Bundle, and the fragment reads none of them.
     */
    public static ValidateEmailFragment newInstance(){
        ValidateEmailFragment fragment = new ValidateEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_check_profile)
    AppCompatTextView tvCheckProfile;

    @OnClick(R.id.tv_check_profile)
    public void actionCheckProfile() {
        // finish() only schedules the host activity to close, so getContext still works for
        // building the AccountActivity intent on the next line.
        getActivity().finish();
        startActivity(AccountActivity.createIntent(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validate_email, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. It throws if called a second time without a
        // new bind.
        unbinder.unbind();
    }
}
