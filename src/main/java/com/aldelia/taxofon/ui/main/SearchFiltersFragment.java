/*
 * Fragment holding the filters container field, which ButterKnife fills from
 * linear_layout_filters_container.
 */
package com.aldelia.taxofon.ui.main;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.modera.takso.R;

public class SearchFiltersFragment extends Fragment {

    @BindView(R.id.linear_layout_filters_container)
    LinearLayout mLinearLayoutFiltersContainer;
}
