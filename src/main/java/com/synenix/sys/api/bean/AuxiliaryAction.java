package com.synenix.sys.api.bean;

public class AuxiliaryAction {

        /**
     * actionId : 5
     * actionName : 卷腹
     * equipmentTypeId : 3e3b6proG
     * equipmentTypeName : 卧推架
     * actionTypeId : i7QWSOwfW
     * actionTypeName : 腹部
     * actionImg :
     */

    public String actionId;//": "5",
    /**
     * Every value, even the numeric-looking actionId, is a string, and actionImg may be empty.
     */
    public String actionName;//": "卷腹",
    public String equipmentTypeId;//": "3e3b6proG",
    public String equipmentTypeName;//": "卧推架",
    public String actionTypeId;//": "i7QWSOwfW",
    public String actionTypeName;//": "腹部",
    public String actionImg;//": ""

}
