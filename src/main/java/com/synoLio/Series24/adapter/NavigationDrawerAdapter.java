/*
 * Fills the navigation drawer with the labels from a string array resource and turns a tap on each
 * row into an action. Most rows post a FragmentEvent on the default EventBus, one opens a mail
 * composer, and one also requests a purchase restore. Row 1 carries a badge whose visibility and
 * count come from setNotificationCount, which stores both and rebinds every row. The drawer is
 * closed after each tap.
 */
package com.synoLio.Series24.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.fragment.FragmentEvent;
import com.synoLio.Series24.service.AnalyticSingleton;
import com.synoLio.Series24.service.event.RestorePurchaseEvent;
import com.synoLio.Series24.util.Util;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> navigationItems;
    private DrawerLayout drawerLayout;
    private Activity activity;
    private boolean isBadgeVisible = false;
    private int notificationCount = 0;

    /**
     * The activity must be non-null. Otherwise the item list stays null and getItemCount throws.
     * The activity is later cast to MainActivity for taps on row 1.
     */
    public NavigationDrawerAdapter(Activity activity, DrawerLayout drawerLayout) {
        if (activity != null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            navigationItems = Arrays.asList(activity.getResources().getStringArray(R.array.navigation_drawer_items));
            this.drawerLayout = drawerLayout;
            this.activity = activity;
        }
    }

    /**
     * Example: (true, 3) shows the badge with "3", and (false, 3) hides it. The full rebind is how
     * row 1 picks up the new values.
     */
    public void setNotificationCount(boolean isBadgeVisible, int notificationCount) {
        this.isBadgeVisible = isBadgeVisible;
        this.notificationCount = notificationCount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String navigationItem = navigationItems.get(position);
        holder.drawerRowName.setText(navigationItem);
        // Only position 1 sets the badge views. Because the view type equals the position, a
        // holder bound here is not reused for another row.
        if (position == 1) {
            int badgeVisibility = isBadgeVisible ? View.VISIBLE : View.GONE;
            holder.drawerRowBadge.setVisibility(badgeVisibility);
            holder.drawerRowBadgeCount.setText("" + notificationCount);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's adapter position at tap time rather than the bound position,
                // so the action matches the row as it stands when tapped.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
                        break;
                    case 1:
                        // Opening the question of the day also clears the toolbar count on the
                        // hosting MainActivity and logs analytics.
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.QUESTION_OF_DAY));
                        ((MainActivity) activity).removeToolbarNotificationCount();
                        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_QUESTION_OF_THE_DAY_SCREEN_FROM_MENU, activity);
                        break;
                    case 2:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.ABOUT_US));
                        break;
                    case 3:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.ABOUT_AUTHOR));
                        break;
                    case 4:
                        String emailTitle = activity.getString(R.string.aboutUsSendUsFeedbackEmailTitle);
                        Util.openMailComposer(activity, emailTitle);
                        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICK_ON_SEND_FEEDBACK, activity);
                        break;
                    case 5:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.SCHOOLS));
                        break;
                    case 6:
                        // The restore request is posted before the event that switches to the
                        // exams screen.
                        EventBus.getDefault().post(new RestorePurchaseEvent());
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
                        break;
                }
                // Runs after every tap, including positions that match no case.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
    }

    @Override
    public int getItemCount() {
        return navigationItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, which keeps the row 1 badge state from reaching
        // other rows.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.navigation_drawer_row_name) TextView drawerRowName;
        @BindView(R.id.navigation_drawer_row_badge_count) TextView drawerRowBadgeCount;
        @BindView(R.id.navigation_drawer_row_badge) ConstraintLayout drawerRowBadge;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
