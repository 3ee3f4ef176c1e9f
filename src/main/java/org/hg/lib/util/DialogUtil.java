/*
 * Shows the app's standard dialogs through org.hg.lib.dialog.AlertDialog.Builder: confirm and
 * alert boxes, date and date-time pickers, a one-line text input and a popup menu. All confirm and
 * alert overloads fill in default title and button strings from resources and funnel into the
 * seven-argument showConfirmDialog. Passing a null cancel text there is what turns a confirm
 * dialog into a single-button alert. The pickers and the text dialog report back through the
 * Callback interface, and only from their confirm button, so cancelling any of them produces no
 * callback. addFilter lets the text dialog append a length limit without dropping the EditText's
 * existing filters.
 */
package org.hg.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TimePicker;

import androidx.annotation.MenuRes;

import java.security.InvalidParameterException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.hg.lib.R;
import org.hg.lib.databinding.ItemEditTextBinding;
import org.hg.lib.dialog.AlertDialog;

public class DialogUtil {

    public static void showConfirmDialog(Context context, CharSequence message,
                                         final DialogInterface.OnClickListener onClickListener) {
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, context.getString(R.string.confirm_dialog_confirm), context.getString(R.string.confirm_dialog_cancel), onClickListener,
                null);
    }

    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message,
                                         final DialogInterface.OnClickListener onClickListener) {
        showConfirmDialog(context, title, message, context.getString(R.string.confirm_dialog_confirm), context.getString(R.string.confirm_dialog_cancel), onClickListener, null);
    }

    public static void showAlertDialog(Context context, CharSequence message, final DialogInterface.OnClickListener onClickListener) {
        // A null cancel label makes the main overload skip the negative button, leaving a single
        // confirm button.
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, context.getString(R.string.confirm_dialog_confirm), null, onClickListener, null);
    }

    public static void showAlertDialog(Context context, CharSequence message, final DialogInterface.OnClickListener onClickListener,
                                       DialogInterface.OnCancelListener onCancelListener) {
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, context.getString(R.string.confirm_dialog_confirm), null, onClickListener, onCancelListener);
    }

    public static void showAlertDialog(Context context, CharSequence message) {
        // With a null listener, the main overload installs one that just dismisses the dialog.
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, context.getString(R.string.confirm_dialog_confirm), null, null, null);
    }

    public static void showConfirmDialog(Context context, CharSequence message, CharSequence confirm, CharSequence cancel,
                                         final DialogInterface.OnClickListener onClickListener) {
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, confirm, cancel, onClickListener);
    }

    public static void showConfirmDialog(Context context, CharSequence message, CharSequence confirm, CharSequence cancel,
                                         final DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener) {
        showConfirmDialog(context, context.getString(R.string.confirm_dialog_defaul_title), message, confirm, cancel, onClickListener, onCancelListener);
    }

    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message, CharSequence confirm, CharSequence cancel,
                                         final DialogInterface.OnClickListener onClickListener) {
        showConfirmDialog(context, title, message, confirm, cancel, onClickListener, null);
    }

    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message, CharSequence confirm, CharSequence cancel,
                                         final DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener) {
        // A null context returns without showing anything and without calling either listener.
        if (context == null)
            return;

        // The same listener is attached to both buttons, so a caller-supplied listener is called
        // for the confirm click and the cancel click alike.
        final DialogInterface.OnClickListener clickListener = onClickListener != null ? onClickListener :
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves that button out.
        if (!TextUtils.isEmpty(cancel))
            builder.setNegativeButton(cancel, clickListener);

        if (!TextUtils.isEmpty(confirm))
            builder.setPositiveButton(confirm, clickListener);

        // The cancel listener is set only when one is given; it is separate from the button
        // listener.
        if (onCancelListener != null)
            builder.setOnCancelListener(onCancelListener);

        // Android throws BadTokenException when the window token is no longer valid, for example
        // after the host activity has finished. It is swallowed here, so the dialog simply does
        // not appear.
        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * 日期选择 日期格式为：yyyy-MM-dd
     *
     * @param date        日期
     * @param minDate     最小日期 毫秒值不大于0则不设置最小时间
     * @param maxDate     最大日期 毫秒值不大于0则不设置最大时间
     * @param resultAfter 日期选择后得回调函数
     */
    public static void showDatePickerDialog(Context context, Date date, final long minDate, final long maxDate, final Callback<Date> resultAfter) {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

        // Seeds the picker with the given date's year, 0-based month and day; the time of day is
        // not carried over.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);

        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DATE));


        // Non-positive bounds mean no limit, matching the parameter notes.
        if (minDate > 0)
            datePicker.setMinDate(minDate);

        if (maxDate > 0)
            datePicker.setMaxDate(maxDate);

        mDialogBuilder.setView(datePicker);
        mDialogBuilder.setPositiveButton(R.string.confirm_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String year = String.valueOf(datePicker.getYear());
                // DatePicker months are 0-based, so 1 is added before padding: month 2 and day 5
                // become "03" and "05".
                String month = addZero(datePicker.getMonth() + 1);
                String day = addZero(datePicker.getDayOfMonth());

                // Rebuilding the date from text gives midnight of the chosen day in the default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date date = format.parse(String.format("%s-%s-%s", year, month, day));
                    resultAfter.onResult(date);
                } catch (ParseException e) {
                    // A parse failure is rethrown as an unchecked exception from inside the click
                    // handler; resultAfter is not called.
                    throw new InvalidParameterException(e.getLocalizedMessage());
                }
            }
        });

        mDialogBuilder.setNegativeButton(R.string.confirm_dialog_cancel, null);

        mDialogBuilder.show();
    }

    public static void showDateTimePickerDialog(Context context, final long minDate, final long maxDate, final Callback<Date> resultAfter) {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

        final DatePicker datePicker = new DatePicker(context);

        if (minDate > 0)
            datePicker.setMinDate(minDate);

        if (maxDate > 0)
            datePicker.setMaxDate(maxDate);

        mDialogBuilder.setView(datePicker);
        // The first dialog's button only moves the flow on: it captures the chosen day as strings
        // and opens a second dialog with a TimePicker. resultAfter is called only when that second
        // dialog is confirmed.
        mDialogBuilder.setPositiveButton(R.string.confirm_dialog_next, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                final String year = String.valueOf(datePicker.getYear());
                final String month = addZero(datePicker.getMonth() + 1);
                final String day = addZero(datePicker.getDayOfMonth());

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);

                final TimePicker timePicker = new TimePicker(context);

                mDialogBuilder.setView(timePicker);
                mDialogBuilder.setPositiveButton(R.string.confirm_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String hour, min;
                        // getHour and getMinute exist from API 23 (Android M); older releases use
                        // the deprecated getCurrentHour and getCurrentMinute.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            hour = addZero(timePicker.getHour());
                            min = addZero(timePicker.getMinute());
                        } else {
                            hour = addZero(timePicker.getCurrentHour());
                            min = addZero(timePicker.getCurrentMinute());
                        }
                        // Combines the saved day and the picked time as yyyy-MM-dd HH:mm, so
                        // seconds come out as zero.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        try {
                            Date date = format.parse(String.format("%s-%s-%s %s:%s", year, month, day, hour, min));
                            resultAfter.onResult(date);
                        } catch (ParseException e) {
                            throw new InvalidParameterException(e.getLocalizedMessage());
                        }
                    }
                });

                mDialogBuilder.setNegativeButton(R.string.confirm_dialog_cancel, null);

                mDialogBuilder.show();
            }
        });

        // Cancelling either the date step or the time step ends the flow with no callback.
        mDialogBuilder.setNegativeButton(R.string.confirm_dialog_cancel, null);
        mDialogBuilder.show();
    }

    /**
     * Same padding as DateTimeUtil.addZero: 7 gives "07" and 12 gives "12".
     */
    public static String addZero(int val) {
        if (val < 10) {
            return "0" + val;
        }
        return val + "";
    }

    public static void showEditTextDialog(final Context context, CharSequence title, CharSequence text, final Callback<CharSequence> callback) {
        // A maxLen of -1 means no length filter is added.
        showEditTextDialog(context, title, text, -1, callback);
    }


    public static void showEditTextDialog(final Context context, CharSequence title, CharSequence text, int maxLen, final Callback<CharSequence> callback) {
        // A null hint and a null inputType leave the inflated layout's own settings in place.
        showEditTextDialog(context, title, text, null, maxLen, null, callback);
    }

    public static void showEditTextDialog(final Context context, CharSequence title, CharSequence text, CharSequence hint, int maxLen, Integer inputType, final Callback<CharSequence> callback) {
        final EditText edit = ItemEditTextBinding.inflate(LayoutInflater.from( context)).getRoot();
        edit.setText(text);
        edit.setSingleLine(true);
        edit.setMaxLines(1);
        if (inputType != null) {
            edit.setInputType(inputType);
        }
        if (hint != null) {
            edit.setHint(hint);
        }
        // Only a positive maxLen adds a LengthFilter, which is appended after any filters the
        // layout already set.
        if (maxLen > 0) {
            addFilter(edit, new InputFilter.LengthFilter(maxLen));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(edit).setTitle(title)
                .setPositiveButton(context.getString(R.string.confirm_dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hides the soft keyboard, if an input method is active, before handing
                        // the text back.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // Passes the EditText's live Editable rather than a String, so a caller
                        // that keeps it should call toString.
                        callback.onResult(edit.getText());
                    }
                })
                .setNegativeButton(context.getString(R.string.confirm_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses Dialog.cancel rather than dismiss, so any cancel listener fires as
                        // well; callback is not called.
                        dialog.cancel();
                    }
                });

        Dialog dialog = builder.create();
        InputUtil.showSoftInput(dialog);
        dialog.show();
        // Focus is requested after show, once the EditText sits in the dialog's window.
        edit.requestFocusFromTouch();
    }

    public static void addFilter(EditText editText, InputFilter inputFilter) {
        // setFilters replaces the whole array, so the existing filters are copied and the new one
        // is put last: [A, B] becomes [A, B, new].
        InputFilter[] oldInputFilter = editText.getFilters();
        InputFilter[] newInputFilter;
        if (oldInputFilter == null || oldInputFilter.length == 0) {
            newInputFilter = new InputFilter[]{inputFilter};
        } else {
            int len = oldInputFilter.length + 1;
            newInputFilter = new InputFilter[len];
            for (int i = 0; i < len; i++) {
                newInputFilter[i] = i < len - 1 ? oldInputFilter[i] : inputFilter;
            }
        }
        editText.setFilters(newInputFilter);
    }

    public static void showPopupMenu(Context context, View view,
                                     int gravity,
                                     @MenuRes int menuRes,
                                     PopupMenu.OnMenuItemClickListener listener) {
        // The menu is anchored to view, and gravity places it relative to that view.
        PopupMenu popupMenu = new PopupMenu(context, view, gravity);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    /**
     * Receives the single result of a picker or text dialog.
     */
    public interface Callback<T> {
        void onResult(T data);
    }
}
