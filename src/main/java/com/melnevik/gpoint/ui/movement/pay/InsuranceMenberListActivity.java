/*
 * A picker for the members to be insured on an order. It reads the members already chosen and the
 * number required from its intent, and shows how many are still missing. It then loads the member
 * list through the member API into a ViewMulSwitcher, which shows a loading state first. Clicks,
 * swipe menus, retry and delete confirmations go to listener and callback objects that are given
 * this activity. Because finish is overridden, every way out returns RESULT_OK with the current
 * selection under "selectedMembers".
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuNoPagingListView;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

public class InsuranceMenberListActivity extends BaseActivity {

    /**
     * Members chosen so far. This is never null after onCreate, and it is the list handed back in
     * finish.
     */
    ArrayList<UserMember> selectedMembers;
    /**
     * How many members must be chosen. It is 0 when the extra is absent, and then the finish area
     * shows at once.
     */
    int maxMembers;

    MemberListAdapter memberAdapter;
    LoadingDialog loadingDialog;

    private View backButton;
    private View needSelectedLayout;
    private View finishLayout;
    private TextView needSelectedText;
    private TextView addMemberText;
    SwipeMenuNoPagingListView memberList;
    ViewMulSwitcher viewSwitcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        selectedMembers = (ArrayList<UserMember>)intent.getSerializableExtra("userMembers");
        // The extra may be missing, and both updateNeedSelectedHint and finish need a list, so an
        // empty one is used instead.
        if (selectedMembers == null) {
            selectedMembers = new ArrayList<>();
        }
        // The key is spelled "maxMenber" and must match the one written in start.
        maxMembers = intent.getIntExtra("maxMenber", 0);

        setContentView(R.layout.activity_insurance_menber_list);

        viewSwitcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        View view = View.inflate(this, R.layout.view_insurance_menber_list, null);
        viewSwitcher.setContentView(view);

        backButton = findViewById(R.id.iv_back_btn);
        needSelectedLayout = findViewById(R.id.layout_msg_need_selected);
        finishLayout = findViewById(R.id.layout_msg_finish);
        needSelectedText = (TextView) findViewById(R.id.txt_num_need_selected);
        addMemberText = (TextView) findViewById(R.id.txt_add_menber);
        memberList = (SwipeMenuNoPagingListView) findViewById(R.id.list_menber);

        backButton.setOnClickListener(new MemberListCloseListener(this));
        viewSwitcher.setRetryListener(new MemberListRefreshListener(this));
        memberList.setOnItemClickListener(new MemberItemClickListener(this));
        memberList.a(new SwipeCreateMenuListener(this));
        memberList.a(new SwipeMenuItemListener(this));
        finishLayout.setOnClickListener(new MemberListFinishClickListener(this));
        addMemberText.setOnClickListener(new AddMemberClickListener(this));

        // The hint depends only on intent data, so it is shown before the list finishes loading.
        updateNeedSelectedHint();

        reloadMembers();
    }

    final void showDeleteConfirm(UserMember member) {
        // Both confirm methods build the same kind of dialog with different text. The listener
        // gets the dialog and the member, so the confirm action knows which member to act on.
        ConfirmDialog dialog = new ConfirmDialog(this, "是否删除成员?", 0);
        dialog.setOnConfirmListener(new MemberDeleteConfirmListener(this, dialog, member));
        dialog.show();
    }

    final void showRemoveConfirm(UserMember member) {
        ConfirmDialog dialog = new ConfirmDialog(this, "确认删除?", 0);
        dialog.setOnConfirmListener(new DeleteConfirmListener(this, dialog, member));
        dialog.show();
    }

    /**
     * removeMember and delete make the same deleteMember call for the member's id. They differ
     * only in the callback pair, which decides what happens after the server answers.
     */
    final void removeMember(UserMember member) {
        loadingDialog = LoadingDialog.show(this);
        AppBootstrap.getInstance().getMemberApi().deleteMember(member.getMemberId(),
                new MemberDeleteSuccessCallback(this, member),
                new MemberDeleteErrorCallback(this));
    }

    final void delete(final UserMember member) {
        loadingDialog = LoadingDialog.show(this);
        AppBootstrap.getInstance().getMemberApi().deleteMember(member.getMemberId(),
                new RemoveMemberCallback(this, member),
                new MemberDialogErrorCallback(this));
    }

    final void reloadMembers() {
        // Does nothing until onCreate has bound the switcher. Otherwise it shows loading and
        // leaves the result to the two callbacks.
        if (viewSwitcher != null) {
            viewSwitcher.showLoading();
            AppBootstrap.getInstance().getMemberApi().getMemberList(
                    new MemberListLoadCallback(this),
                    new MemberListLoadErrorCallback(this));
        }
    }

    final void updateNeedSelectedHint() {
        // Example: maxMembers 3 with 1 chosen gives 2, so the text reads 您需要选择2人 and the finish
        // area hides. With 3 or more chosen, or with maxMembers 0, only the finish area shows.
        int needSelectedCount = maxMembers - selectedMembers.size();
        if (needSelectedCount > 0) {
            needSelectedLayout.setVisibility(View.VISIBLE);
            finishLayout.setVisibility(View.GONE);
            String hint = "您需要选择" + needSelectedCount + "人";
            needSelectedText.setText(hint);
        } else {
            needSelectedLayout.setVisibility(View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Activity fromActivity, ArrayList<UserMember> members, int maxMenber) {
        if (fromActivity != null) {
            Intent intent = new Intent(fromActivity, InsuranceMenberListActivity.class);
            intent.putExtra("userMembers", members);
            intent.putExtra("maxMenber", maxMenber);
            int resultFlag = 2;
            fromActivity.startActivityForResult(intent, resultFlag);
            UiHelper.overrideTransition(fromActivity, 2);
        }
    }

    @Override
    public void finish() {
        // Every exit, including back, reports RESULT_OK with the selection. MovementOrderActivity
        // reads "selectedMembers" for its request code 2.
        Intent data = new Intent();
        data.putExtra("selectedMembers", selectedMembers);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the code InsuranceMenberEditActivity.start uses, so an OK result from
        // that screen reloads the list.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            reloadMembers();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
