/*
 * Shows the details of one action, identified by the id passed in the fragment arguments. loadData
 * prepares the WebView and then fetches the detail. The fetched HTML points go into the WebView,
 * the pinned note into tvNote, and the edit and delete buttons appear only for custom actions. The
 * name, record id, tool id, type id and, for the combined type, a JSON child list are written back
 * into the arguments Bundle. The edit button reads them later to choose and fill an editor screen.
 * Note edits go through a bottom dialog before being sent to the server. Deleting asks for
 * confirmation, posts a refresh event and closes the host activity.
 */
package com.synenix.sys.model.action;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.fragment.RxFragment;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.adapter.Converter;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ICallback;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionArray;
import com.synenix.sys.api.bean.ActionDetail;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.Note;
import com.synenix.sys.api.event.EVENT_ACTION;
import com.synenix.sys.api.event.EventTop;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogActionTopNoteBinding;
import com.synenix.sys.databinding.DialogAlertWarnBinding;
import com.synenix.sys.databinding.FragmentActionKernelBinding;
import com.synenix.sys.model.action.activity.CustomActionActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

public class ActionKernelFragment extends RxFragment<FragmentActionKernelBinding> {

    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";
    private static final String KEY_IS_HIDE_BUTTON = "KEY_IS_HIDE_BUTTON";

    /**
     * These keys are filled only by getActionDetail, not by createFragment, so their getters
     * return null until the detail request has succeeded.
     */
    private static final String KEY_ACTION_NAME = "KEY_ACTION_NAME";
    private static final String KEY_ACTION_TYPE_ID = "KEY_ACTION_TYPE_ID";
    private static final String KEY_ACTION_RECORD_ID = "KEY_ACTION_RECORD_ID";
    private static final String KEY_ACTION_TOOL_ID = "KEY_ACTION_TOOL_ID";
    private static final String KEY_ACTION_LIST = "KEY_ACTION_LIST";



    /**
     * The arguments Bundle built here also serves as the fragment's storage for the values learned
     * later, so the fragment should be created through this factory; otherwise getArguments() is
     * null and every getter and setter below fails.
     */
    public static ActionKernelFragment createFragment(String actionId, boolean isHideButton) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION_ID, actionId);
        bundle.putBoolean(KEY_IS_HIDE_BUTTON, isHideButton);

        ActionKernelFragment fragment = new ActionKernelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getActionId() {
        return getArguments().getString(KEY_ACTION_ID);
    }

    private boolean isHideButton() {
        return getArguments().getBoolean(KEY_IS_HIDE_BUTTON);
    }

    private void setActionName(String actionName) {
        getArguments().putString(KEY_ACTION_NAME, actionName);
    }

    private void setActionTypeId(String actionTypeId) {
        getArguments().putString(KEY_ACTION_TYPE_ID, actionTypeId);
    }

    private void setActionRecordId(String actionRecordId) {
        getArguments().putString(KEY_ACTION_RECORD_ID, actionRecordId);
    }

    private void setActionToolId(String actionToolId) {
        getArguments().putString(KEY_ACTION_TOOL_ID, actionToolId);
    }

    /**
     * The list is stored as a JSON string. A non-null value is what makes the edit button open
     * AddMultipleActionActivity instead of CustomActionActivity.
     */
    public void setActionList(List<ActionItem> actionItemList) {
        getArguments().putString(KEY_ACTION_LIST, Converter.toJSONString(actionItemList));
    }

    private String getActionName() {
        return getArguments().getString(KEY_ACTION_NAME);
    }

    private String getActionTypeId() {
        return getArguments().getString(KEY_ACTION_TYPE_ID);
    }

    private String getActionRecordId() {
        return getArguments().getString(KEY_ACTION_RECORD_ID);
    }

    private String getActionToolId() {
        return getArguments().getString(KEY_ACTION_TOOL_ID);
    }

    /**
     * Returns the JSON text written by setActionList, or null if the detail was not of the
     * combined type or had no usable children.
     */
    public String getActionList() {
        return getArguments().getString(KEY_ACTION_LIST);
    }

    @Override
    protected void onViewBinding(FragmentActionKernelBinding viewBinding, Bundle savedInstanceState) {

        //动作备注
        RxView.addClick(viewBinding.tvNote, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The note currently shown is passed in so that the dialog opens pre-filled with
                // it.
                String note = ValueUtil.toString(viewBinding.tvNote.getText());
                showItemViewNoteDialog(new Note(note, ""), new ICallback<Note>() {
                    @Override
                    public void onCallback(Note data) {
                        String topNote = data.topNote;
                        // tvNote is not changed here; actionToppingRemarks updates it only once
                        // the server call succeeds.
                        actionToppingRemarks(topNote);
                    }
                });
            }
        });

        //编辑动作
        RxView.addClick(viewBinding.tvEditAction, new RxIAction() {
            @Override
            public void onClick(View view) {
                // A null list selects the single-action editor, filled with the fields stored by
                // getActionDetail. Otherwise the multiple-action editor receives the JSON child
                // list. If this is tapped before the detail has loaded, the single-action editor
                // gets null for every field except the id.
                if (getActionList() == null) {
                    startActivity(CustomActionActivity.newIntent(getActivity(), getActionId(), getActionName(), getActionRecordId(), getActionToolId(), getActionTypeId()));
                } else {
                    startActivity(AddMultipleActionActivity.newIntent(getContext(), getActionId(), getActionName(), getActionList()));
                }
                // The host activity is closed after the editor is launched, so returning from the
                // editor does not land on this possibly stale detail screen.
                getActivity().finish();
            }
        });

        //删除动作
        RxView.addClick(viewBinding.tvDeleteAction, new RxIAction() {
            @Override
            public void onClick(View view) {
                showDeletePersonalAction();
            }
        });

        // The subscription is tied to the activity's ON_DESTROY, so pin events from elsewhere keep
        // toggling the note area for as long as the activity lives.
        RxNotify.subscribe(EventTop.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EventTop>() {
            @Override
            public void accept(EventTop eventTop) {
                getViewBinding().layNote.setVisibility(eventTop.isTop ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    protected void loadData() {
        // The WebView is set up before the request starts, so the HTML loaded from the response
        // uses the UTF-8 default encoding.
        initWebView();
        getActionDetail();
    }

    /**
     * 动作备注
     */
    protected void showItemViewNoteDialog(Note note, ICallback<Note> callback) {
        new AbstractBottomDialog<DialogActionTopNoteBinding>(getContext(), false) {
            /**
             * @param num 当前已输入的字数
             */
            private void countCharNum(TextView textView, Editable num) {
                // Shows the current length against a limit of 100, for example 12 characters gives
                // "12/100". The limit itself is not enforced here.
                String word = String.format("%s/100", num.length());
                textView.setText(word);
            }

            @Override
            protected void onViewBinding(DialogActionTopNoteBinding binding) {
                RxView.addClick(binding.ivBack, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });

                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes whether or not a callback exists. The saved Note
                        // always carries an empty string as its second value.
                        dismissBottomDialog();
                        if (callback == null) {
                            return;
                        }
                        String note = ValueUtil.toString(binding.editTheNote.getText());
                        callback.onCallback(new Note(note, ""));
                    }
                });

                binding.editTheNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        countCharNum(binding.tvTrainingNote, s);
                    }
                });

                // With a null note the text field stays empty and the counter keeps its layout
                // text.
                if (note == null) {
                    return;
                }
                // An empty note skips the pre-fill, so the counter is only set once the user
                // types.
                if (!TextUtils.isEmpty(note.topNote)) {
                    binding.editTheNote.setText(note.topNote);
                    countCharNum(binding.tvTrainingNote, binding.editTheNote.getText());
                }
            }
        }.showBottomDialog();
    }

    private void initWebView() {
        getViewBinding().WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Runs a script that zeroes the bottom and right margins of the body of whatever page the
        // WebView currently holds.
        getViewBinding().WebView.loadUrl("javascript:document.getElementsByTagName('body')[0].style.marginBottom = '0px';" +
                "document.getElementsByTagName('body')[0].style.marginRight = '0px';");
    }

    private void loadHtmlData(String content) {
        String data = getHtmlData(content);
        // The charset is given as the encoding. The data is loaded as-is, not URL-decoded.
        getViewBinding().WebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Wraps the server fragment in a full document whose viewport matches the device width. The
     * image rule caps images at 100% width so wide pictures scale down. For example, "<p>x</p>"
     * becomes "<html><head>…</head><body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        //图片宽度自适应，作用于 img 标签
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Posts EVENT_ACTION.REFRESH so that subscribers elsewhere can reload after a deletion.
     */
    private void sendNotify() {
        RxNotify.post(EVENT_ACTION.REFRESH);
    }

    private void getActionDetail() {
        // The listener is passed getLifecycle(), which binds the request to this fragment's
        // lifecycle.
        APIStore.getActionDetail(getActionId(), new Listener<Result<ActionDetail>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<ActionDetail> response) {
                // If either the response or its data is null, nothing on screen changes and none
                // of the argument fields are stored.
                if (response == null) {
                    return;
                }
                if (response.data == null) {
                    return;
                }

                if (response.data.actionPoints != null) {
                    loadHtmlData(response.data.actionPoints);
                }
                getViewBinding().tvNote.setText(ValueUtil.toString(response.data.toppingRemarks));
                // Custom actions hide the WebView and reveal edit and delete. When isHideButton is
                // true, both buttons keep whatever visibility the layout gives them.
                getViewBinding().WebView.setVisibility(response.data.isCustom ? View.GONE : View.VISIBLE);
                if (!isHideButton()) {
                    getViewBinding().tvEditAction.setVisibility(response.data.isCustom ? View.VISIBLE : View.GONE);
                    getViewBinding().tvDeleteAction.setVisibility(response.data.isCustom ? View.VISIBLE : View.GONE);
                }

                // These are stored for the edit button and are overwritten each time the detail
                // loads.
                setActionName(response.data.actionName);
                setActionRecordId(response.data.recordId);
                setActionToolId(response.data.equipmentTypeId);
                setActionTypeId(response.data.actionTypeId);

                // Only details whose actionTypeName equals this constant build a child list. The
                // children are serialized to JSON, parsed back as ActionArray.Single and converted
                // one by one to ActionItem. With null or empty children, or a null parse result,
                // setActionList is not called and the edit button falls back to
                // CustomActionActivity.
                if ("\u7ec4\u5408".equals(response.data.actionTypeName)) {
                    List<ActionItem> actionItemS = new LinkedList<>();
                    List<ActionDetail.ActionChild> actionChildren = response.data.childrenActionDetailsVOList;
                    if (actionChildren != null && !actionChildren.isEmpty()) {
                        String value = Converter.toJSONString(actionChildren);
                        List<ActionArray.Single> list = Converter.parseArray(value, ActionArray.Single.class);
                        if (list != null) {
                            for (ActionArray.Single single : list) {
                                actionItemS.add(ActionListStore.toActionItem(single));
                            }
                            setActionList(actionItemS);
                        }
                    }
                }

                // This runs last, so it wins over any EventTop received while the request was in
                // flight.
                getViewBinding().layNote.setVisibility(response.data.isTopping ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    private void actionToppingRemarks(String remarks) {
        // A loading dialog covers the request; onFinish closes it.
        APIStore.actionToppingRemarks(getActionId(), remarks, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> response) {
                if (response == null) {
                    return;
                }
                // The text shown is the submitted remarks, not anything read from the response,
                // and a null response leaves the old note in place.
                getViewBinding().tvNote.setText(ValueUtil.toString(remarks));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    private void showDeletePersonalAction() {
        // Confirmation dialog: Cancel only closes it, while Sure closes it and then starts the
        // server deletion.
        AbstractAlertDialog<DialogAlertWarnBinding> ad = new AbstractAlertDialog<DialogAlertWarnBinding>(getActivity()) {
            @Override
            protected void onViewBinding(DialogAlertWarnBinding binding) {
                binding.tvTip.setText("确定删除动作吗？");
                binding.tvCancel.setVisibility(View.VISIBLE);

                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        deletePersonalAction();
                    }
                });
            }
        };
        ad.showAlertDialog();
    }

    private void deletePersonalAction() {
        // On success a refresh event is posted before the activity closes. On failure a toast
        // appears and the screen stays open, with the loading dialog closed either way in
        // onFinish.
        APIStore.deletePersonalAction(getActionId(), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> response) {
                if (response == null) {
                    return;
                }
                sendNotify();
                getActivity().finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }
}
