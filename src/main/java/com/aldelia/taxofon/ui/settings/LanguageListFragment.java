/*
 * Lists the languages from three parallel resource arrays (flags, names, locale codes) and marks
 * the one whose code matches the locale given to newInstance. newInstance stores that locale in
 * the arguments, onCreate reads it back, and onCreateView binds the views and builds the list, so
 * the locale is set before the list is built. When the adapter reports a tap, the fragment tells
 * the host through OnLanguageSelectedListener, rebuilds the list for the new locale and then
 * presses back to leave. The host must implement that listener, or onAttach throws.
 */
package com.aldelia.taxofon.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class LanguageListFragment extends BaseFragment {

    @BindView(R.id.rv_languages)
    RecyclerView mRvLanguages;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private OnLanguageSelectedListener listener;
    private LanguageAdapter adapter;
    /**
     * Locale code of the language to mark as selected; it is compared to the codes without regard
     * to case.
     */
    private String locale;

    public LanguageListFragment() {
        // Required empty public constructor
    }

    public static LanguageListFragment newInstance(String locale) {
        LanguageListFragment fragment = new LanguageListFragment();
        Bundle args = new Bundle();
        // The locale goes into the arguments bundle so it is kept when the fragment is re-created;
        // onCreate reads it back under the same key.
        args.putString("key_locale", locale);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupLanguageList() {
        // The three arrays are read by the same index, so they must share one order and hold at
        // least as many flags and codes as names.
        TypedArray flags = getResources().obtainTypedArray(R.array.flags);
        String[] language_names = getResources().getStringArray(R.array.locale);
        String[] language_codes = getResources().getStringArray(R.array.locale_code);

        List<LanguageItem> languages = new ArrayList<>();
        for (int i = 0; i < language_names.length; i++) {
            // getResourceId returns -1 when the flag entry has no resource.
            LanguageItem languageItem = new LanguageItem(flags.getResourceId(i, -1),
                                                language_names[i], language_codes[i]);
            // If no code matches, no row starts selected.
            if (locale.equalsIgnoreCase(language_codes[i])) {
                languageItem.setSelected(true);
            }
            languages.add(languageItem);
        }
        // The TypedArray must be recycled after use; the ids already read from it stay valid.
        flags.recycle();

        adapter = new LanguageAdapter(getActivity(), languages);
        mRvLanguages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvLanguages.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rv_divider));
        mRvLanguages.addItemDecoration(dividerItemDecoration);
        // The listener runs first so the activity applies and saves the language before this
        // fragment rebuilds its list and the back press removes it.
        adapter.getSelectionObservable()
                .subscribe((Action1<LanguageItem>) languageItem -> {
                    listener.onLanguageSelected(languageItem);
                    onLanguageChosen(languageItem);
                    getActivity().onBackPressed();
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails when it attaches, not at the first tap.
        if (context instanceof OnLanguageSelectedListener) {
            listener = (OnLanguageSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locale = getArguments().getString("key_locale");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_language_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupLanguageList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment no longer holds a reference to the activity.
        listener = null;
    }

    @Override
    public String getScreenName() {
        // Example: a title "select LANGUAGE" is lowercased to "select language" and returned as
        // "Select Language".
        return toTitleCase(getString(R.string.title_select_language).toLowerCase());
    }

    /**
     * Casts the host to BaseActivity to set the toolbar title, then rebuilds the list with a new
     * adapter that marks the chosen code.
     */
    private void onLanguageChosen(LanguageItem item) {
        ((BaseActivity) getActivity()).setScreenName(getScreenName());
        locale = item.getLocaleCode();
        setupLanguageList();
    }


    /**
     * Upper-cases the first character and each character that follows whitespace, leaving the rest
     * unchanged; for "one  two" the result is "One  Two". The input must have at least one
     * character.
     */
    String toTitleCase(String input) {
        char[] array = input.toCharArray();
        //TODO: Find there other characters to exclude. Ex: hyphens for compound words also?

        array[0] = Character.toUpperCase(array[0]);

        for (int i = 1; i < array.length; i++) {
            if (Character.isWhitespace(array[i - 1])) {
                array[i] = Character.toUpperCase(array[i]);
            }
        }

        return new String(array);

    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(LanguageItem item);
    }
}
