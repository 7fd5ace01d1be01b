/*
 * Text watcher that caps an EditText at maxLength characters; CommonUtils.limitTextLength installs
 * it.
 */
package com.melnevik.gpoint.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.melnevik.gpoint.model.AppBootstrap;

final class MaxLengthWatcher implements TextWatcher
{
	final int	    maxLength;
	final EditText	editText;

	MaxLengthWatcher(int maxLength, EditText editText)
	{
		this.maxLength = maxLength;
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// Longer text is cut to its first maxLength characters, a toast is shown and the cursor
		// moves to the end. The setText call fires this callback again, but the length then equals
		// maxLength, so nothing more happens. Pasting 12 characters under a limit of 10 keeps the
		// first 10.
		if (editable.length() > maxLength)
		{
			AppBootstrap.getInstance();
			UiHelper.showToast("不能超过" + maxLength + "个字符");
			editText.setText(editable.subSequence(0, maxLength));
			editText.setSelection(maxLength);
		}

	}
}
