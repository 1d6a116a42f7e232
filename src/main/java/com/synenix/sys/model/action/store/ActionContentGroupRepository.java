/*
 * Builds a fixed in-memory list of action content for one action type and posts it once; nothing
 * is loaded from elsewhere. The type's typeName selects one of three shapes. "测试" gives one tool
 * with eight items, one for each record type used here. "组合" gives one tool whose items sit inside
 * an ActionGroup. Any other name gives two tools with plain item lists. Every item stores the type
 * id and its tool id, linking it back to its parents.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionGroup;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionList;
import com.synenix.sys.api.bean.ActionTool;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.enums.RecordType;

import java.util.ArrayList;
import java.util.List;

public class ActionContentGroupRepository extends BaseRepository<ActionType, List<ActionContentOld>> {

    public ActionContentGroupRepository(ActionType actionType) {
        super(actionType);
    }

    @Override
    protected void handleLiveData(MutableLiveData<List<ActionContentOld>> liveData, ActionType actionType) {
        // A fresh list is built on each call and posted only at the end, so observers never see a
        // partly filled list.
        List<ActionContentOld> actionContentList = new ArrayList<>();
        if("测试".equals(actionType.typeName)) {
            ActionContentOld actionContent = new ActionContentOld();
            // Each content entry refers to the requesting ActionType object itself.
            actionContent.actionType = actionType;
            ActionTool tool = new ActionTool();
            // Here the tool id is the type's own id, so type "4" yields tool "4". String.format
            // with %s turns a null id into the text "null".
            tool.id = String.format("%s", actionType.id);
            tool.typeName = String.format("%s", "8中记录类型");
            actionContent.actionTool = tool;
            actionContent.actionList = new ActionList();
            actionContent.actionList.actionItems = new ArrayList<>();
            // The eight items below get ids "3-1" to "3-8", one per record type, in the order
            // POWER, AEROBIC, TIMES, TIME, AGGRAVATE, ASSIST, STRETCH, TABATA. None of them sets
            // actionImage.
            ActionItem actionItem = new ActionItem();
            actionItem.actionTypeId = actionType.id;
            actionItem.actionToolId = tool.id;
            actionItem.id = "3-1";
            actionItem.actionName = String.format("%s", "力量训练");
            actionItem.recordType = RecordType.POWER;
            actionContent.actionList.actionItems.add(actionItem);

            ActionItem actionItem2 = new ActionItem();
            actionItem2.actionTypeId = actionType.id;
            actionItem2.actionToolId = tool.id;
            actionItem2.id = "3-2";
            actionItem2.actionName = String.format("%s", "有氧训练");
            actionItem2.recordType = RecordType.AEROBIC;
            actionContent.actionList.actionItems.add(actionItem2);

            ActionItem actionItem3 = new ActionItem();
            actionItem3.actionTypeId = actionType.id;
            actionItem3.actionToolId = tool.id;
            actionItem3.id = "3-3";
            actionItem3.actionName = String.format("%s", "仅需要填写次数");
            actionItem3.recordType = RecordType.TIMES;
            actionContent.actionList.actionItems.add(actionItem3);

            ActionItem actionItem4 = new ActionItem();
            actionItem4.actionTypeId = actionType.id;
            actionItem4.actionToolId = tool.id;
            actionItem4.id = "3-4";
            actionItem4.actionName = String.format("%s", "仅记录时间");
            actionItem4.recordType = RecordType.TIME;
            actionContent.actionList.actionItems.add(actionItem4);

            ActionItem actionItem5 = new ActionItem();
            actionItem5.actionTypeId = actionType.id;
            actionItem5.actionToolId = tool.id;
            actionItem5.id = "3-5";
            actionItem5.actionName = String.format("%s", "自身加重");
            actionItem5.recordType = RecordType.AGGRAVATE;
            actionContent.actionList.actionItems.add(actionItem5);

            ActionItem actionItem6 = new ActionItem();
            actionItem6.actionTypeId = actionType.id;
            actionItem6.actionToolId = tool.id;
            actionItem6.id = "3-6";
            actionItem6.actionName = String.format("%s", "自重辅助");
            actionItem6.recordType = RecordType.ASSIST;
            // Only the ASSIST item carries a tip; the others leave actionTip unset.
            actionItem6.actionTip = "这个动作是辅助重量动作，容量计算会根据您的体重自动减去辅助的重量来计算，因此您填写的重量应该是辅助器的重量";
            actionContent.actionList.actionItems.add(actionItem6);

            ActionItem actionItem7 = new ActionItem();
            actionItem7.actionTypeId = actionType.id;
            actionItem7.actionToolId = tool.id;
            actionItem7.id = "3-7";
            actionItem7.actionName = String.format("%s", "拉伸");
            actionItem7.recordType = RecordType.STRETCH;
            actionContent.actionList.actionItems.add(actionItem7);

            ActionItem actionItem8 = new ActionItem();
            actionItem8.actionTypeId = actionType.id;
            actionItem8.actionToolId = tool.id;
            actionItem8.id = "3-8";
            actionItem8.actionName = String.format("%s", "Tabata");
            actionItem8.recordType = RecordType.TABATA;
            actionContent.actionList.actionItems.add(actionItem8);

            actionContentList.add(actionContent);
        }  else if("组合".equals(actionType.typeName)) {
            ActionContentOld actionContent = new ActionContentOld();
            actionContent.actionType = actionType;
            ActionTool tool = new ActionTool();
            tool.id = String.format("%s", "2-1");
            tool.typeName = String.format("%s", "其他");
            actionContent.actionTool = tool;
            actionContent.actionList = new ActionList();
            // In this branch only actionGroups is filled and actionItems is never assigned, so
            // readers must look inside the groups to find this type's items.
            actionContent.actionList.actionGroups = new ArrayList<>();
            ActionGroup group = new ActionGroup();
            // The group id "2-1" equals this branch's tool id and the second tool's id in the last
            // branch, so ids are only distinct within one branch's output.
            group.id = "2-1";
            group.actionName = "杠铃运动";
            group.actionItems = new ArrayList<>();
            ActionItem actionItem = new ActionItem();
            actionItem.actionTypeId = actionType.id;
            actionItem.actionToolId = tool.id;
            // Item ids "1-1" and "1-2" also appear in the last branch with the same names and
            // images, but there their tool id is "1-1" rather than "2-1".
            actionItem.id = "1-1";
            actionItem.actionName = String.format("%s", "杠铃卧推");
            actionItem.recordType = RecordType.POWER;
            // Images are R.mipmap resource ids, and only the grouped and default branches set
            // them.
            actionItem.actionImage = R.mipmap.action_action_small_1;
            group.actionItems.add(actionItem);

            ActionItem actionItem2 = new ActionItem();
            actionItem2.actionTypeId = actionType.id;
            actionItem2.actionToolId = tool.id;
            actionItem2.id = "1-2";
            actionItem2.actionName = String.format("%s", "杠铃片夹胸");
            actionItem2.recordType = RecordType.POWER;
            actionItem2.actionImage = R.mipmap.action_action_small_2;
            group.actionItems.add(actionItem2);
            actionContent.actionList.actionGroups.add(group);

            actionContentList.add(actionContent);
        }  else {
            // Default branch with two content entries: tool "1-1" holds items "1-1" and "1-2",
            // then tool "2-1" holds items "2-1" to "2-3", all POWER. With ActionTypeRepository's
            // data, types "1" and "2" land here.
            ActionContentOld actionContent = new ActionContentOld();
            actionContent.actionType = actionType;
            ActionTool tool = new ActionTool();
            tool.id = String.format("%s", "1-1");
            tool.typeName = String.format("%s", "杠铃");
            actionContent.actionTool = tool;
            actionContent.actionList = new ActionList();
            actionContent.actionList.actionItems = new ArrayList<>();
            ActionItem actionItem = new ActionItem();
            actionItem.actionTypeId = actionType.id;
            actionItem.actionToolId = tool.id;
            actionItem.id = "1-1";
            actionItem.actionName = String.format("%s", "杠铃卧推");
            actionItem.recordType = RecordType.POWER;
            actionItem.actionImage = R.mipmap.action_action_small_1;
            actionContent.actionList.actionItems.add(actionItem);

            ActionItem actionItem2 = new ActionItem();
            actionItem2.actionTypeId = actionType.id;
            actionItem2.actionToolId = tool.id;
            actionItem2.id = "1-2";
            actionItem2.actionName = String.format("%s", "杠铃片夹胸");
            actionItem2.recordType = RecordType.POWER;
            actionItem2.actionImage = R.mipmap.action_action_small_2;
            actionContent.actionList.actionItems.add(actionItem2);
            actionContentList.add(actionContent);

            // Reassigning actionContent, tool and the item variables creates new objects, so the
            // entry already added keeps its own tool and items.
            actionContent = new ActionContentOld();
            actionContent.actionType = actionType;
            tool = new ActionTool();
            tool.id = String.format("%s", "2-1");
            tool.typeName = String.format("%s", "哑铃");
            actionContent.actionTool = tool;
            actionContent.actionList = new ActionList();
            actionContent.actionList.actionItems = new ArrayList<>();
            actionItem = new ActionItem();
            actionItem.actionTypeId = actionType.id;
            actionItem.actionToolId = tool.id;
            actionItem.id = "2-1";
            actionItem.actionName = String.format("%s", "哑铃卧推");
            actionItem.recordType = RecordType.POWER;
            actionItem.actionImage = R.mipmap.action_action_small_3;
            actionContent.actionList.actionItems.add(actionItem);

            actionItem2 = new ActionItem();
            actionItem2.actionTypeId = actionType.id;
            actionItem2.actionToolId = tool.id;
            actionItem2.id = "2-2";
            actionItem2.actionName = String.format("%s", "上斜哑铃飞鸟");
            actionItem2.recordType = RecordType.POWER;
            actionItem2.actionImage = R.mipmap.action_action_small_4;
            actionContent.actionList.actionItems.add(actionItem2);

            ActionItem actionItem3 = new ActionItem();
            actionItem3.actionTypeId = actionType.id;
            actionItem3.actionToolId = tool.id;
            actionItem3.id = "2-3";
            actionItem3.actionName = String.format("%s", "杠铃片夹胸");
            actionItem3.recordType = RecordType.POWER;
            actionItem3.actionImage = R.mipmap.action_action_small_5;
            actionContent.actionList.actionItems.add(actionItem3);
            actionContentList.add(actionContent);
        }

        // postValue hands the list to the main thread later, so this may run on any thread. If it
        // is called twice before delivery, only the last list reaches observers.
        liveData.postValue(actionContentList);
    }

}
