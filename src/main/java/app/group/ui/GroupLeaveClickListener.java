/*
 * Debounced click handler that sends the user to the group list through navigateToGroupList, as
 * GroupJoinClickListener does when openDetail is false.
 */
package app.group.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.group.GroupParticipateActivity;

import app.ui.debounce.DebouncedClickListener;

public class GroupLeaveClickListener extends DebouncedClickListener {
    public final GroupParticipateActivity activity;

    public GroupLeaveClickListener(GroupParticipateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        GroupParticipateActivity.navigateToGroupList(this.activity);
    }
}
