/*
 * Edits one profile field, chosen by the key_type extra, and returns its new value under
 * key_value. start sends the type both as that extra and as the request code. onCreate sets the
 * title and, for text types, shows the input box, with a limit of 10 characters for 101 and 50 for
 * 102, while 103 shows three sex choices instead. finish takes the result from the box, the chosen
 * sex code or the input value, and sets RESULT_OK only when it differs from the input value.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.util.UiHelper;

public class PersonalInfoSettingActivity extends BaseActivity implements android.view.View.OnClickListener
{
    
    /**
     * value and sexValue start as ""; onCreate then replaces value with the key_value extra, which
     * may be null, and sexValue changes only through selectSex.
     */
    public PersonalInfoSettingActivity()
    {
        value = "";
        sexValue = "";
    }
    
    /**
     * Does nothing for a null activity; requestCode is also sent as key_type, so the caller's
     * onActivityResult sees the same number that chose the editor.
     */
    public static void start(Activity activity, int requestCode, String s)
    {
        if (activity != null)
        {
            Intent intent = new Intent(activity, com.melnevik.gpoint.ui.member.personal.PersonalInfoSettingActivity.class);
            intent.putExtra("key_type", requestCode);
            intent.putExtra("key_value", s);
            activity.startActivityForResult(intent, requestCode);
            UiHelper.overrideTransition(activity, 4);
        }
    }
    
    /**
     * onCreate calls this before showText, so an incoming value over the limit is cut at once,
     * with the toast.
     */
    private void limitLength(int i)
    {
        editText.addTextChangedListener(new TextLimitWatcher(this, i));
    }
    
    
    /**
     * Clears the check drawable from all three choices and puts it on the right of the chosen one;
     * codes other than 1 and 2 tick the unknown choice, yet sexValue keeps the raw code, so 5
     * shows unknown but returns "5".
     */
    private void selectSex(int i)
    {
        TextView textview;
        switch (i)
        {
            case 1:
                textview = maleText;
                break;
            
            default:
                textview = unknownText;
                break;
            
            case 2:
                textview = femaleText;
                break;
        }
        maleText.setCompoundDrawables(null, null, null, null);
        femaleText.setCompoundDrawables(null, null, null, null);
        unknownText.setCompoundDrawables(null, null, null, null);
        Drawable drawable = getResources().getDrawable(R.drawable.ok);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textview.setCompoundDrawables(null, null, drawable, null);
        sexValue = String.valueOf(i);
    }
    
    private void showText(String s)
    {
        editText.setVisibility(View.VISIBLE);
        // TextView.setText treats null as empty text, so a missing input value shows an empty box.
        editText.setText(s);
    }
    
    @Override
    public void finish()
    {
        // Type 104 keeps the input value, so it returns no result unless the input was null.
        // Unknown types keep "", so they return a result only when the input value was not "".
        String s = "";
        switch (type)
        {
            case 101:
            case 102:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
                s = editText.getText().toString();
                break;
            
            case 103:
                s = sexValue;
                break;
            
            case 104:
                s = value != null ? value : "";
                break;
        }
        // s is never null but value may be, so a null input counts as changed whatever the result
        // is; an unchanged nickname such as "ab" sets no result, and the caller sees the default
        // RESULT_CANCELED.
        if (!s.equals(value))
        {
            Intent intent = new Intent();
            intent.putExtra("key_value", s);
            setResult(RESULT_OK, intent);
        }
        super.finish();
        UiHelper.overrideTransition(this, 5);
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txt_sex_male:
                selectSex(1);
                break;
            
            case R.id.txt_sex_female:
                selectSex(2);
                break;
            
            case R.id.txt_sex_unknown:
                selectSex(0);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.personal_info_setting_activity);
        Intent intent = getIntent();
        type = intent.getIntExtra("key_type", 0);
        value = intent.getStringExtra("key_value");
        String s = "";
        titleText = (TextView) findViewById(R.id.txt_title);
        editText = (EditText) findViewById(R.id.edt_singl);
        sexLayout = (LinearLayout) findViewById(R.id.layout_sex);
        maleText = (TextView) findViewById(R.id.txt_sex_male);
        femaleText = (TextView) findViewById(R.id.txt_sex_female);
        unknownText = (TextView) findViewById(R.id.txt_sex_unknown);
        backButton = findViewById(R.id.layout_back_btn);
        maleText.setOnClickListener(this);
        femaleText.setOnClickListener(this);
        unknownText.setOnClickListener(this);
        backButton.setOnClickListener(new PersonalInfoSettingBackListener(this));
        switch (type)
        {
            case 101:
                s = "\u6635\u79F0";
                limitLength(10);
                showText(value);
                break;
            
            case 106:
                s = "\u5174\u8DA3\u7231\u597D";
                showText(value);
                break;
            
            case 102:
                s = "\u4E2A\u6027\u7B7E\u540D";
                limitLength(50);
                showText(value);
                break;
            
            case 107:
                s = "\u4E2A\u4EBA\u8BF4\u660E";
                showText(value);
                break;
            
            case 108:
                s = "\u804C\u4E1A";
                showText(value);
                break;
            
            case 109:
                s = "\u516C\u53F8";
                showText(value);
                break;
            
            case 110:
                s = "\u5B66\u6821";
                showText(value);
                break;
            
            case 105:
                s = "\u5E38\u51FA\u6CA1\u5730";
                showText(value);
                break;
            
            case 103:
                s = "\u6027\u522B";
                sexLayout.setVisibility(View.VISIBLE);
                // A null or non-numeric value leaves i at 0, so the unknown choice is ticked and
                // sexValue becomes "0".
                int i = 0;
                try
                {
                    i = Integer.parseInt(value);
                }
                catch (Exception exception)
                {
                }
                selectSex(i);
                break;
            
            // For 104 only the title is set, and finish returns the input value unchanged.
            case 104:
                s = "\u5E74\u9F84";
                break;
            
            default:
                s = "";
                break;
        }
        titleText.setText(s);
    }
    
    /**
     * Editor type from key_type; finish uses it again to pick the result source.
     */
    private int             type;
    private View            backButton;
    /**
     * Package-visible so TextLimitWatcher can trim its text.
     */
    EditText                editText;
    private LinearLayout    sexLayout;
    private TextView        maleText;
    private TextView        femaleText;
    private TextView        unknownText;
    private TextView        titleText;
    /**
     * Input value from key_value; finish compares the result against it.
     */
    private String          value;
    /**
     * Last code chosen through selectSex, as text.
     */
    private String          sexValue;
}
