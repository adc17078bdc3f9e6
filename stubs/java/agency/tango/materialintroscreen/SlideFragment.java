// Stand-in for material-intro-screen (agency.tango.materialintroscreen, served by no registry here):
// one slide: image, title, description and an optional image under the text.
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {
    static final String ARG_IMAGE = "image";
    static final String ARG_BOTTOM_IMAGE = "bottom_image";
    static final String ARG_TITLE = "title";
    static final String ARG_DESCRIPTION = "description";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        addImage(layout, args.getInt(ARG_IMAGE), 0);

        TextView title = new TextView(getContext());
        title.setText(args.getString(ARG_TITLE));
        title.setTextSize(22);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding / 2);
        layout.addView(title);

        TextView description = new TextView(getContext());
        description.setText(args.getString(ARG_DESCRIPTION));
        description.setTextSize(16);
        description.setGravity(Gravity.CENTER);
        layout.addView(description);

        addImage(layout, args.getInt(ARG_BOTTOM_IMAGE), padding);
        return layout;
    }

    private void addImage(LinearLayout layout, int drawableRes, int topPadding) {
        if (drawableRes != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(drawableRes);
            image.setPadding(0, topPadding, 0, 0);
            layout.addView(image);
        }
    }
}
