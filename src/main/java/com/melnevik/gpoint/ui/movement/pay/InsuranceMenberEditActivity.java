/*
 * A form for adding one insured member: the user types a name and an ID code and picks one of two
 * member types, shown as the adult and child labels. Clicks on back, on both labels and on the
 * finish button go to listener objects that are given this activity. addMember sends the name, the
 * ID code and the current memberType to the member API, with success and error callbacks that also
 * receive the activity. The screen is opened for a result with request code 2.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.UiHelper;

public class InsuranceMenberEditActivity extends BaseActivity {

    LoadingDialog loadingDialog;
    EditText nameInput;
    EditText idCodeInput;
    /**
     * Member type sent by addMember. It starts at 1; updateTypeDrawables treats 2 as the child
     * option and any other value as adult.
     */
    int memberType = 1;

    private View backButton;
    private TextView adultText;
    private TextView childText;
    private TextView finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insurance_menber_edit);

        backButton = findViewById(R.id.iv_back_btn);
        adultText = (TextView) findViewById(R.id.txt_adult);
        childText = (TextView) findViewById(R.id.txt_child);
        nameInput = (EditText) findViewById(R.id.edt_name);
        idCodeInput = (EditText) findViewById(R.id.edt_id_code);
        finishButton = (TextView) findViewById(R.id.txt_finish);

        backButton.setOnClickListener(new MemberEditCloseListener(this));
        adultText.setOnClickListener(new SelectFirstTypeListener(this));
        childText.setOnClickListener(new SelectSecondTypeListener(this));
        finishButton.setOnClickListener(new MemberEditSubmitListener(this));

        // Runs once here so the default type 1 shows the adult label as selected before any click.
        updateTypeDrawables();
    }

    final void addMember(String name, String idCode) {
        // Kept in a field so the save callbacks, which get this activity, can reach the dialog.
        loadingDialog = LoadingDialog.show(this);
        AppBootstrap.getInstance().getMemberApi().addMember(name, idCode, memberType,
                new MemberSaveSuccessCallback(this),
                new MemberSaveErrorCallback(this));
    }

    final void updateTypeDrawables() {
        Drawable drawableSelected = getResources().getDrawable(R.drawable.pic_insurance_menber_type_selected);
        // setCompoundDrawables uses the bounds already set on each drawable, so each icon is given
        // its minimum size here; with its default empty bounds it would not show.
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());

        Drawable drawableUnselected = getResources().getDrawable(R.drawable.pic_insurance_menber_type_not_selected);
        drawableUnselected.setBounds(0, 0, drawableUnselected.getMinimumWidth(), drawableUnselected.getMinimumHeight());

        if (memberType == 2) {
            adultText.setCompoundDrawables(drawableUnselected, null, null, null);
            childText.setCompoundDrawables(drawableSelected, null, null, null);
        } else {
            adultText.setCompoundDrawables(drawableSelected, null, null, null);
            childText.setCompoundDrawables(drawableUnselected, null, null, null);
        }
    }

    /**
     * Does nothing for a null activity. Request code 2 is the code that
     * InsuranceMenberListActivity.onActivityResult answers with a reload.
     */
    public static void start(Activity fromActivity) {
        if (fromActivity != null) {
            Intent intent = new Intent(fromActivity, InsuranceMenberEditActivity.class);
            int resultFlag = 2;
            fromActivity.startActivityForResult(intent, resultFlag);
            UiHelper.overrideTransition(fromActivity, 2);
        }
    }
}
