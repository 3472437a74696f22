package com.galvedex.barikandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class galvedexWidget extends galvedexUI {

    private Context context;

    public galvedexWidget(Context con) {
        super(con);
        this.context = con;
    }

    /*
     * Sets the Edit Text field with the specified max length
     */
    public InputFilter[] setETMaxLength(int maxlen) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxlen);
        return fArray;

    }

    /*
     * Get the Index of the selected Radio Button from Radio Group
     */
    public int getRGSelectedIndex(RadioGroup rg) {
        // Without a checked button the id is -1, nothing is found and the result is -1. The index
        // counts every child of the group, not just radio buttons.
        return rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
    }

    /*
     * Get the value of the selected Radio Button from Radio Group
     */
    public String getRGSelectedValue(RadioGroup rg) {
        int selectedId = rg.getCheckedRadioButtonId();

        // find the radiobutton by returned id; "" when none is checked
        RadioButton rgbtn = (RadioButton) rg.findViewById(selectedId);
        return rgbtn == null ? "" : rgbtn.getText().toString();
    }

    /*
     * to show alert dialog,pass title,message,want show icon optional,you can
     * pass 0 if no icon
     */
    public void showAlertDialogOK(String title, String msg, boolean withicon,
                                  int drawable_id) {
        AlertDialog.Builder simpledialog = new AlertDialog.Builder(context);

        simpledialog.setTitle(title);
        simpledialog.setMessage(msg);
        // drawable_id is ignored when withicon is false.
        if (withicon == true) {
            simpledialog.setIcon(drawable_id);
        }
        simpledialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // The OK button has no action beyond closing the dialog.
            public void onClick(DialogInterface dialog, int which) {

                return;
            }
        });
        simpledialog.show();

    }

    /*
     * check the whether edittext field is empty or not
     */
    public boolean isEmpty(EditText et) {
        boolean isempty = false;

        // Whitespace counts as content, so "  " is not empty.
        if (et.getText().length() == 0) {
            isempty = true;
        }
        return isempty;
    }

    /*
     * Shows a long toast with the message
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /*
     * used to set layout width and height,pass the view object you want to set
     * the width and height,pass the view object,width and height
     */
    public void setWidthHeight_LinearLayout(View v, int width, int height) {
        // Width and height are in dp; the new params replace any margins or weight the view had.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                DP(width), DP(height));
        v.setLayoutParams(param);
    }
}
