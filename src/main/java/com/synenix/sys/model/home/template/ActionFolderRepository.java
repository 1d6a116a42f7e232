/*
 * Builds a fixed, in-memory list of three action folders and publishes it through the LiveData
 * that the base repository hands in. The constructor argument goes to the base class, and the list
 * is built without reading it. Each folder is paired with its list of file sets in an RcvData, in
 * the order coaching course, friend share, then my templates. Folder IDs come from
 * UUID.randomUUID, so they change on every build, while the item, tool and type IDs are constant
 * strings.
 */
package com.synenix.sys.model.home.template;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.adapter.rcv.bean.RcvData;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionFileSet;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionTool;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.enums.RecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ActionFolderRepository extends BaseRepository<Object, List<RcvData<ActionFolder, ActionFileSet>>> {

    public ActionFolderRepository(Object data) {
        super(data);
    }

    /**
     * The data argument is not read; a freshly built list is posted instead. postValue hands the
     * value to the main thread, so observers see the list only after that posted update is
     * dispatched.
     */
    @Override
    protected void handleLiveData(MutableLiveData<List<RcvData<ActionFolder, ActionFileSet>>> liveData, Object data) {
        liveData.postValue(getListData());
    }

    /**
     * Returns three folders. The first holds one file set with two POWER items, the second one
     * file set with eight items, and the third no file sets. The same weekTag array is passed to
     * both file sets, so they share one array instance.
     */
    private List<RcvData<ActionFolder, ActionFileSet>> getListData() {
        String[] weekTag = {"一", "二", "三", "四", "五", "六", "日"};

        ActionType actionType = new ActionType();
        actionType.id = "1";
        actionType.typeName = String.format("%s", "胸");

        List<RcvData<ActionFolder, ActionFileSet>> list = new ArrayList<>();

        ActionFolder folder = new ActionFolder();
        folder.userFolderId = UUID.randomUUID().toString();
        folder.folderName = "教练课程";
        folder.type = FolderType.COACHING_COURSE;
        List<ActionFileSet> fileSets1 = new ArrayList<>();
        // The tool copies the action type's id, so tool1.id and tool2.id are both "1", and every
        // item's actionToolId is that same value.
        ActionTool tool1 = new ActionTool();
        tool1.id = String.format("%s", actionType.id);
        tool1.typeName = String.format("%s", "杠铃");
        List<ActionItem> actionSet1 = new ArrayList<>();
        ActionItem actionItem1 = new ActionItem();
        actionItem1.actionTypeId = actionType.id;
        actionItem1.actionToolId = tool1.id;
        actionItem1.id = "1-1";
        actionItem1.actionName = String.format("%s", "杠铃卧推");
        actionItem1.recordType = RecordType.POWER;
        // Only the two items in the first folder set actionImage; every item in the second folder
        // leaves it at its default.
        actionItem1.actionImage = R.mipmap.action_action_small_1;
        actionSet1.add(actionItem1);
        ActionItem actionItem2 = new ActionItem();
        actionItem2.actionTypeId = actionType.id;
        actionItem2.actionToolId = tool1.id;
        actionItem2.id = "1-2";
        actionItem2.actionName = String.format("%s", "杠铃片夹胸");
        actionItem2.recordType = RecordType.POWER;
        actionItem2.actionImage = R.mipmap.action_action_small_2;
        actionSet1.add(actionItem2);
        fileSets1.add(new ActionFileSet("马甲线训练", weekTag, actionSet1));
        list.add(new RcvData<>(folder, fileSets1));

        folder = new ActionFolder();
        folder.userFolderId = UUID.randomUUID().toString();
        folder.folderName = "由吖吖吖分享";
        folder.type = FolderType.FRIEND_SHARE;
        List<ActionFileSet> fileSets2 = new ArrayList<>();
        ActionTool tool2 = new ActionTool();
        tool2.id = String.format("%s", actionType.id);
        tool2.typeName = String.format("%s", "8中记录类型");
        List<ActionItem> actionSet2 = new ArrayList<>();
        ActionItem actionItem3 = new ActionItem();
        actionItem3.actionTypeId = actionType.id;
        actionItem3.actionToolId = tool2.id;
        // Item ids in the second folder run from "3-1" to "3-8", one per record type: POWER,
        // AEROBIC, TIMES, TIME, AGGRAVATE, ASSIST, STRETCH and TABATA.
        actionItem3.id = "3-1";
        actionItem3.actionName = String.format("%s", "力量训练");
        actionItem3.recordType = RecordType.POWER;
        actionSet2.add(actionItem3);
        ActionItem actionItem4 = new ActionItem();
        actionItem4.actionTypeId = actionType.id;
        actionItem4.actionToolId = tool2.id;
        actionItem4.id = "3-2";
        actionItem4.actionName = String.format("%s", "有氧训练");
        actionItem4.recordType = RecordType.AEROBIC;
        actionSet2.add(actionItem4);
        ActionItem actionItem5 = new ActionItem();
        actionItem5.actionTypeId = actionType.id;
        actionItem5.actionToolId = tool2.id;
        actionItem5.id = "3-3";
        actionItem5.actionName = String.format("%s", "仅需要填写次数");
        actionItem5.recordType = RecordType.TIMES;
        actionSet2.add(actionItem5);
        ActionItem actionItem6 = new ActionItem();
        actionItem6.actionTypeId = actionType.id;
        actionItem6.actionToolId = tool2.id;
        actionItem6.id = "3-4";
        actionItem6.actionName = String.format("%s", "仅记录时间");
        actionItem6.recordType = RecordType.TIME;
        actionSet2.add(actionItem6);
        ActionItem actionItem7 = new ActionItem();
        actionItem7.actionTypeId = actionType.id;
        actionItem7.actionToolId = tool2.id;
        actionItem7.id = "3-5";
        actionItem7.actionName = String.format("%s", "自身加重");
        actionItem7.recordType = RecordType.AGGRAVATE;
        actionSet2.add(actionItem7);
        ActionItem actionItem8 = new ActionItem();
        actionItem8.actionTypeId = actionType.id;
        actionItem8.actionToolId = tool2.id;
        actionItem8.id = "3-6";
        actionItem8.actionName = String.format("%s", "自重辅助");
        actionItem8.recordType = RecordType.ASSIST;
        // This ASSIST item is the only one with an actionTip. The tip says the entered weight is
        // the assist device's weight, which is subtracted from body weight when volume is
        // calculated.
        actionItem8.actionTip = "这个动作是辅助重量动作，容量计算会根据您的体重自动减去辅助的重量来计算，因此您填写的重量应该是辅助器的重量";
        actionSet2.add(actionItem8);
        ActionItem actionItem9 = new ActionItem();
        actionItem9.actionTypeId = actionType.id;
        actionItem9.actionToolId = tool2.id;
        actionItem9.id = "3-7";
        actionItem9.actionName = String.format("%s", "拉伸");
        actionItem9.recordType = RecordType.STRETCH;
        actionSet2.add(actionItem9);
        ActionItem actionItem10 = new ActionItem();
        actionItem10.actionTypeId = actionType.id;
        actionItem10.actionToolId = tool2.id;
        actionItem10.id = "3-8";
        actionItem10.actionName = String.format("%s", "Tabata");
        actionItem10.recordType = RecordType.TABATA;
        actionSet2.add(actionItem10);
        fileSets2.add(new ActionFileSet("马甲线训练", weekTag, actionSet2));
        list.add(new RcvData<>(folder, fileSets2));

        folder = new ActionFolder();
        folder.userFolderId = UUID.randomUUID().toString();
        folder.folderName = "我的模版集";
        folder.type = FolderType.MY_TEMPLATES;
        // The my-templates folder gets an empty mutable list rather than null, so the pair always
        // carries a list that can be iterated.
        List<ActionFileSet> fileSets3 = new ArrayList<>();
        list.add(new RcvData<>(folder, fileSets3));

        return list;
    }

}
