/*
 * Shows a list of country calling codes and lets the user pick one. The host activity supplies the
 * current code, a phone number and the full list through newInstance arguments. onCreate reads the
 * arguments back, and onCreateView builds the adapter and marks and scrolls to the current code. A
 * tap updates the highlighted row and reports the chosen code, along with the unchanged phone
 * number, to the host, which must implement CountryCodeSelectionListener.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryCodeFragment extends BaseFragment {

    private static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    private static final String KEY_COUNTRY_CODES = "KEY_COUNTRY_CODES";
    /**
     * The phone number is not shown here. It is stored only so it can be handed back to the
     * listener with the chosen code.
     */
    private static final String key_phone_number = "key_phone_number";

    @BindView(R.id.lv_country_codes)
    ListView mListViewCountryCodes;
    private CountryCodeSelectionListener listener;
    private CountryCodeAdapter adapter;
    private CountryCode selectedCountryCode = null;
    private List<CountryCode> countryCodes;
    private String phoneNumber;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
     * type, so countryCodes must not be null.
     */
    public static SelectCountryCodeFragment newInstance(CountryCode countryCode, String phoneNumber, List<CountryCode> countryCodes){
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COUNTRY_CODE, countryCode);
        args.putString(key_phone_number, phoneNumber);
        args.putParcelableArrayList(KEY_COUNTRY_CODES, new ArrayList<>(countryCodes));
        selectCountryCodeFragment.setArguments(args);
        return selectCountryCodeFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement the listener fails immediately, so later
        // calls to listener can assume it is set.
        if (context instanceof CountryCodeSelectionListener) {
            listener = (CountryCodeSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, countryCodes stays null, so onCreateView depends on the fragment
        // having been created through newInstance.
        if (getArguments() != null) {
            selectedCountryCode = getArguments().getParcelable(KEY_COUNTRY_CODE);
            phoneNumber = getArguments().getString(key_phone_number);

            //noinspection ConstantConditions
            countryCodes = getArguments().getParcelableArrayList(KEY_COUNTRY_CODES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_select_country_code, container, false);
        unbinder =  ButterKnife.bind(this, fragmentView);

        adapter = new CountryCodeAdapter(countryCodes);

        // When the selected code is not in the list, the selection ends up past the last item
        int selection = countryCodes.size();
        // Takes the first entry equal to the current code. For a list [EE, FI, SE] with FI
        // selected, row 1 is highlighted and scrolled to.
        for(int i = 0; i < countryCodes.size(); i++) {
            CountryCode cc = countryCodes.get(i);
            if(cc.equals(selectedCountryCode)) {
                adapter.setSelectedPosition(i);
                selection = i;
                break;
            }
        }

        mListViewCountryCodes.setAdapter(adapter);
        // A tap stores the chosen code, highlights its row, redraws the list so the old highlight
        // clears, and then notifies the host.
        mListViewCountryCodes.setOnItemClickListener((parent, view, position, id) -> {
            selectedCountryCode = countryCodes.get(position);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            listener.onCountryCodeSelected(selectedCountryCode, phoneNumber);
        });
        // Scrolls so that the selected row is visible when the list first appears.
        mListViewCountryCodes.setSelection(selection);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that they do not outlive the view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach prevents the fragment from holding on to the
        // activity.
        listener = null;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_phone_number);
    }

    public interface CountryCodeSelectionListener {

        void onCountryCodeSelected(CountryCode countryCode, String phoneNumber);
    }
}
