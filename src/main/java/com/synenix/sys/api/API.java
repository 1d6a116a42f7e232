/*
 * Collects the absolute request URLs the app uses as public static final String constants, with no
 * methods and no instance state. URL is the base. The PUBLIC_* group prefixes are built from it,
 * and the endpoint constants are built from those prefixes by string concatenation, so changing
 * URL moves every derived endpoint at once. UPLOAD_FILE_URL, QUERY_FILE_PREFIX and DOWNLOAD_APP
 * are written out in full and do not follow URL. Every value is a compile-time constant
 * expression, so Java copies the strings into the classes that read them, and those classes must
 * be recompiled after any value here changes.
 */
package com.synenix.sys.api;

/**
 * Covers the whole class, so every constant declaration below is exempt from the warnings the
 * compiler or tools would report for it.
 */
@SuppressWarnings("all")
public class API {

    /**
     * Base that all six PUBLIC_* prefixes extend. It holds scheme, host, the explicit port 443 and
     * the /app path, and has no trailing slash. Each derived segment therefore starts with its own
     * slash: URL + "/auth" gives the base followed by /auth.
     */
    public static final String URL = "https://api-server.example:443/app";
    /**
     * Written as a literal rather than built from URL, although its text is URL's text followed by
     * /file/sportUpload. If URL is edited, this value keeps the old host unless it is edited too.
     * It also skips the PUBLIC_* gateway segments.
     */
    public static final String UPLOAD_FILE_URL = "https://api-server.example:443/app/file/sportUpload";
    /**
     * Points to a separate host from URL and is not derived from it. It ends with a slash, so a
     * relative path without a leading slash can be appended directly: prefix + "img/a.png" ends in
     * /img/a.png, while "/img/a.png" would produce a double slash.
     */
    public static final String QUERY_FILE_PREFIX = "http://file-storage.example/"; // 读取文件前缀
    /**
     * Each PUBLIC_* value adds one gateway segment to URL; for example, USER_LOGIN is URL followed
     * by /auth/appLogin. Endpoints under PUBLIC_SPORT, PUBLIC_PLAN, PUBLIC_DIET and PUBLIC_ORDER
     * repeat a service segment after the gateway one (synenix-cultivation,
     * synenix-cultivation-plan, synenix-frontfood-diet, synenix-cultivation-order).
     * Moving an endpoint to another group therefore means changing both segments.
     */
    public static final String PUBLIC_AUTH = URL + "/auth";
    public static final String PUBLIC_DIET = URL + "/frontfood";
    public static final String PUBLIC_PLAN = URL + "/plan";
    public static final String PUBLIC_SPORT = URL + "/sport";
    /**
     * Endpoints under this prefix, and the one under PUBLIC_AUTH, add no service segment; the
     * controller path follows directly. For example, GET_MEMBER_INFO resolves to URL then
     * /system/member/getLoginUserInfo.
     */
    public static final String PUBLIC_SYSTEM = URL + "/system";
    public static final String PUBLIC_ORDER = URL + "/order";
    /**
     * Absolute address on an outside host, unrelated to URL, so changing the server base leaves it
     * untouched.
     */
    public static final String DOWNLOAD_APP = "https://www.pgyer.com/CndE"; // 蒲公英下载地址

    /**
     * The only constant built on PUBLIC_AUTH. WECHAT_LOGIN, USER_REGISTER and the password and
     * phone endpoints sit under PUBLIC_SYSTEM instead, so a change to the auth segment affects
     * this constant alone.
     */
    public static final String USER_LOGIN = PUBLIC_AUTH + "/appLogin";
    public static final String GET_MEMBER_INFO = PUBLIC_SYSTEM + "/member/getLoginUserInfo";
    public static final String UPDATE_MEMBER_INFO = PUBLIC_SYSTEM + "/member/appUpdateUserInfo";
    /**
     * Resolves to URL followed by /sport/synenix-cultivation/actionType/listType. GET_TOOL_LIST
     * shares the actionType controller, and the next several constants use the action controller
     * under the same two leading segments.
     */
    public static final String GET_ACTION_TYPE_LIST = PUBLIC_SPORT + "/synenix-cultivation/actionType/listType";
    public static final String GET_TOOL_LIST = PUBLIC_SPORT + "/synenix-cultivation/actionType/listInstrument";
    public static final String GET_ACTION_CONTENT_LIST = PUBLIC_SPORT + "/synenix-cultivation/action/selectAppSportActionList";
    public static final String GET_ACTION_DETAIL = PUBLIC_SPORT + "/synenix-cultivation/action/selectAppSportActionManagementDetails";
    public static final String CREATE_MULTIPLE_ACTION = PUBLIC_SPORT + "/synenix-cultivation/action/addActionCombination";
    public static final String CREATE_TEMP_MULTIPLE_ACTION = PUBLIC_SPORT + "/synenix-cultivation/action/addTempActionCombination";
    public static final String CREATE_SINGLE_ACTION = PUBLIC_SPORT + "/synenix-cultivation/action/addSportActionManagement";
    public static final String DELETE_PERSONAL_ACTION = PUBLIC_SPORT + "/synenix-cultivation/action/delActionManager";
    public static final String ACTION_TOPPING = PUBLIC_SPORT + "/synenix-cultivation/action/addSportActionTopping";
    public static final String CANCEL_ACTION_TOPPING = PUBLIC_SPORT + "/synenix-cultivation/action/cancelSportActionTopping";
    public static final String ACTION_TOPPING_REMARKS = PUBLIC_SPORT + "/synenix-cultivation/action/addSportActionToppingRemarks";
    /**
     * FOCUS_USER, PUSH_DYNAMIC, COLLEGE_DETAILS, USER_DYNAMIC_LIST, COMMENT_LIST, COLLEGE_DYNAMIC
     * and COLLEGE_DYNAMIC_LIST share the appCollegeData controller. FANS_FOLLOW, FANS_CANCEL and
     * the focus and fans lists use user/detail instead, so followUser here and followSubscribe
     * there are distinct server paths.
     */
    public static final String FOCUS_USER = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/followUser";
    public static final String PUSH_DYNAMIC = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/insertAppSportCollege";
    public static final String COLLEGE_DETAILS = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/getAppSportDetail";
    public static final String FANS_FOLLOW = PUBLIC_SPORT + "/synenix-cultivation/user/detail/followSubscribe";
    public static final String FANS_CANCEL = PUBLIC_SPORT + "/synenix-cultivation/user/detail/cancelSubscribe";
    public static final String USER_DYNAMIC_LIST = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/selectAppSportUser";
    public static final String COMMENT_LIST = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/selectDynamicCommentList";
    public static final String COLLEGE_DYNAMIC = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/favouriteDynamic";
    public static final String COLLEGE_DYNAMIC_LIST = PUBLIC_SPORT + "/synenix-cultivation/appCollegeData/selectDynamicList";
    /**
     * Order endpoints repeat synenix-cultivation-order after /order. Creating a payment order goes
     * through unifiedOrder, while IS_PAY_COURSE, GET_USER_ORDER_LIST and GET_USER_ORDER_DETAILS go
     * through user/order.
     */
    public static final String GET_PAY_ORDER = PUBLIC_ORDER + "/synenix-cultivation-order/unifiedOrder/sportUnifiedOrder";
    /**
     * BIND_PHONE, SMS_VERIFY_CODE_BIND_WECHAT, WECHAT_LOGIN and UN_BIND_PHONE all resolve under
     * /system/wxLogin. The other phone, register and password endpoints use /system/register.
     */
    public static final String BIND_PHONE = PUBLIC_SYSTEM + "/wxLogin/bondUserPhone";
    public static final String IS_PAY_COURSE = PUBLIC_ORDER + "/synenix-cultivation-order/user/order/getOrderByCurriculumId";
    /**
     * Every PUBLIC_DIET constant in this class continues with /synenix-frontfood-diet/food/plan/,
     * so only the last segment tells them apart. Adding a collection entry uses
     * ADD_DIET_COLLECTION further down, not a path next to these two.
     */
    public static final String IS_COLLECTION_DIET = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getUsersLikeFood";
    public static final String CANCEL_COLLECTION_DIET = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/unsetUserLikeFood";
    public static final String IS_FOCUS_USER = PUBLIC_SPORT + "/synenix-cultivation/user/detail/getUsersSubscribe";
    public static final String GET_MY_FOCUS_LIST = PUBLIC_SPORT + "/synenix-cultivation/user/detail/getMySubscribeList";
    public static final String GET_MY_FANS_LIST = PUBLIC_SPORT + "/synenix-cultivation/user/detail/getMyFansList";
    public static final String FOCUS_LIST_CANCEL = PUBLIC_SPORT + "/synenix-cultivation/user/detail/userSubscribeCancel";
    /**
     * The four appBodyData constants cover list, detail, save and delete of body records.
     * BODY_MANAGE_LIST uses a different controller, sport/body, and GET_BODY_STATISTICS further
     * down lives under the plan service's planHistory.
     */
    public static final String GET_BODY_DATA_LIST = PUBLIC_SPORT + "/synenix-cultivation/appBodyData/listBody";
    public static final String GET_BODY_DATA = PUBLIC_SPORT + "/synenix-cultivation/appBodyData/getAppUserBodyDataInfo";
    public static final String ADD_BODY_DATA = PUBLIC_SPORT + "/synenix-cultivation/appBodyData/save";
    public static final String DEL_BODY_DATA_LIST = PUBLIC_SPORT + "/synenix-cultivation/appBodyData/delUserBodyData";
    public static final String BODY_MANAGE_LIST = PUBLIC_SPORT + "/synenix-cultivation/sport/body/selectSportBodyManageList";
    /**
     * Most statistics and chart endpoints here use the planHistory controller of the plan service.
     * ACTION_HISTORY uses plan/user/dailyAction, and GET_HISTORY_PLAN_BY_DATE belongs to the diet
     * service, although both sit among these lines.
     */
    public static final String GET_TOP3_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/getTop3Action";
    /**
     * Despite the constant's name, the path it sends is planHistory/getMonthTrainCount.
     */
    public static final String GET_YEAR_TRAIN_COUNT = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/getMonthTrainCount";
    public static final String TRAINING_TIME = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/selectMonthRecordTime";
    public static final String CALENDAR_DATA = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/calendarData";
    public static final String ACTION_CHART = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/selectActionChart";
    public static final String ACTION_HISTORY = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/selectUserPlanActionPracticeHistoryList";
    /**
     * Built on PUBLIC_DIET, so it resolves under /frontfood/synenix-frontfood-diet/food/plan/, not
     * under planHistory like its neighbours.
     */
    public static final String GET_HISTORY_PLAN_BY_DATE = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getHistoryPlanDate";
    public static final String BODY_PIE_CHART = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/selectBodyGroupPieChart";
    public static final String BODY_GROUP_COLUMN_CHART = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/bodyGroupColumnChart";
    public static final String CAPACITY_LINE_CHART = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/capacityLineChart";
    public static final String TRAIN_TIME_CHART = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/trainTimeChart";
    /**
     * Wallet endpoints resolve under /sport/synenix-cultivation/wallet/. So do
     * SET_DEFAULT_BANK_CARD and GET_RETURN_MONEY further down. APPLY_COACH_AUTH and
     * COACH_AUTH_INFO share the certify controller instead.
     */
    public static final String GET_BANK_CARD_INFO = PUBLIC_SPORT + "/synenix-cultivation/wallet/selectSportUserBank";
    public static final String ADD_BANK_CARD_INFO = PUBLIC_SPORT + "/synenix-cultivation/wallet/addSportUserBank";
    public static final String GET_PAYMENT_DETAILS = PUBLIC_SPORT + "/synenix-cultivation/wallet/findProfitList";
    public static final String APPLY_WITHDRAWAL = PUBLIC_SPORT + "/synenix-cultivation/wallet/appReflect";
    public static final String APPLY_LIST = PUBLIC_SPORT + "/synenix-cultivation/wallet/appReflectList";
    public static final String APPLY_COACH_AUTH = PUBLIC_SPORT + "/synenix-cultivation/certify/save";
    public static final String GET_USER_ORDER_LIST = PUBLIC_ORDER + "/synenix-cultivation-order/user/order/getUserOrderList";
    public static final String GET_USER_ORDER_DETAILS = PUBLIC_ORDER + "/synenix-cultivation-order/user/order/getUserOrderDetailByid";
    public static final String GET_DIET_PLAN = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getSportFoodPlanGroup";
    public static final String GET_DIET_PLAN_NUTRIENT = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getSportFoodPlanNutrient";
    public static final String GET_DIET_TYPE_LIST = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getSportFoodTypeList";
    public static final String GET_DIET_PLAN_BY_DAY = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getUserMealFood";
    public static final String GET_DIET_LIST_BY_DIET_TYPE = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getSportFoodListByFoodType";
    public static final String GET_DIET_SPEC_BY_DIET_ID = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getSportFoodSpecsByFoodId";
    public static final String UPDATE_DIET_PLAN_NUTRIENT = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/updateSportFoodUserPlan";
    public static final String ADD_DIET_PLAN_NUTRIENT = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/addSportFoodUserPlan";
    public static final String UPDATE_DIET_SPECS = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/updateSportFoodSpecs";
    public static final String UPDATE_PHONE = PUBLIC_SYSTEM + "/register/updateUserPhone";
    /**
     * Of the four SMS code endpoints, three resolve under /system/register and
     * SMS_VERIFY_CODE_BIND_WECHAT under /system/wxLogin. UPDATE_PHONE, FORGOT_PASSWORD and
     * USER_REGISTER share the same register controller.
     */
    public static final String SMS_VERIFY_CODE_REGISTER = PUBLIC_SYSTEM + "/register/getSMSVerificationCode";
    public static final String SMS_VERIFY_CODE_UPDATE_PHONE = PUBLIC_SYSTEM + "/register/getSMSVerificationCodeByUpdatePhone";
    public static final String SMS_VERIFY_CODE_UPDATE_PASSWORD = PUBLIC_SYSTEM + "/register/getSMSVerificationCodeByUpdatePassword";
    public static final String SMS_VERIFY_CODE_BIND_WECHAT = PUBLIC_SYSTEM + "/wxLogin/getSMSVerificationCodeByWxBinding";
    public static final String FORGOT_PASSWORD = PUBLIC_SYSTEM + "/register/updateUserPassword";
    public static final String DELETE_DIET_SPECS = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/deleteSportFoodSpecs";
    public static final String SET_DEFAULT_BANK_CARD = PUBLIC_SPORT + "/synenix-cultivation/wallet/doneDefault";
    public static final String ADD_CUSTOM_DIET = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/addSportFoodCustom";
    public static final String ADD_DAILY_DIET = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/addSportFoodUserMeal";
    public static final String ADD_DAILY_DIET_LIST = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/addUserFoodPlanByHistoryPlan";
    public static final String ADD_DIET_COLLECTION = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/addUserCollection";
    /**
     * Personal template plan endpoints resolve under /plan/synenix-cultivation-plan/plan/user/.
     * Below that they split across the daily, daily/record, dailyAction, actionInfo and
     * actionInfoRecord controllers, so the middle segments as well as the last one must match the
     * intended operation.
     */
    public static final String QUERY_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/queryPersonalTemplatePlanActionList";

    public static final String MODIFY_ACTION_DATE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/dateAdjustment";

    public static final String DELETE_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/delUserPlan";

    /**
     * Moving a plan uses the folder controller, the same one ADD_FOLDER, MODIFY_FOLDER and
     * DELETE_FOLDER use, rather than the plan/user paths around it.
     */
    public static final String MOVE_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/folder/moveFolderPlan";

    /**
     * COMPLETE_PERSONAL_TEMPLATE_PLAN and DELETE_COMPLETE_PERSONAL_TEMPLATE_PLAN both go to
     * daily/record, even though they carry no _SCIENCE suffix.
     */
    public static final String COMPLETE_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/completeCourseCultivationPlan";

    public static final String DELETE_COMPLETE_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/delUserDailyRecord";

    public static final String PERSONAL_TEMPLATE_PLAN_REPLACE_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/replaceDailyAction";

    public static final String PERSONAL_TEMPLATE_PLAN_DELETE_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/delItionalAction";

    public static final String PERSONAL_TEMPLATE_PLAN_ADD_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/additionalAction";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_RECORD_DELETE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfo/delInfo";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_RECORD_EDIT = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfo/addOrUpdateInfo";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_MODIFY_AEROBIC = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfo/addOrUpdateIntergroupAerobic";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_DELETE_AEROBIC = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfo/delIntergroupAerobic";

    /**
     * Path segments are sent exactly as written, so editing the spelling of updateUserDailyTitel
     * or any other segment changes the requested path.
     */
    public static final String PERSONAL_TEMPLATE_MODIFY_PLAN_NAME = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/updateUserDailyTitel";

    public static final String PERSONAL_TEMPLATE_MODIFY_ACTION_REMARKS = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/updateActionRemarks";

    public static final String PERSONAL_TEMPLATE_PLAN_TIPS = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/updateUserDailyRecordRemarks";

    public static final String SORT_PERSONAL_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/sortActionTemplate";

    /**
     * Each _SCIENCE constant targets a record-side path, such as actionInfoRecord, daily/record or
     * a method name containing Record. Its unsuffixed partner targets daily, dailyAction or
     * actionInfo. For example, PERSONAL_TEMPLATE_PLAN_ACTION_RECORD_DELETE ends in
     * actionInfo/delInfo, while its _SCIENCE form ends in actionInfoRecord/delInfoRecord.
     */
    public static final String SORT_PERSONAL_TEMPLATE_PLAN_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/sortActionRecord";

    public static final String COMPLETE_PERSONAL_TEMPLATE_PLAN_PERCENT = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/getUserDailyPlanPercent";

    public static final String COMPLETE_PERSONAL_TEMPLATE_PLAN_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/completeUserPlan";

    public static final String PERSONAL_TEMPLATE_MODIFY_PLAN_NAME_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/updateUserDailyRecordTitel";

    public static final String PERSONAL_TEMPLATE_MODIFY_ACTION_REMARKS_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/updateActionRecordRemarks";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_RECORD_DELETE_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfoRecord/delInfoRecord";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_RECORD_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateInfoRecord";

    /**
     * Unlike its unsuffixed partner under dailyAction, this one resolves under
     * daily/record/delDailyActionRecord. The pairs therefore do not always differ only in the last
     * segment.
     */
    public static final String PERSONAL_TEMPLATE_PLAN_DELETE_ACTION_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/record/delDailyActionRecord";

    public static final String PERSONAL_TEMPLATE_PLAN_ADD_ACTION_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/additionalRecordAction";

    public static final String PERSONAL_TEMPLATE_PLAN_REPLACE_ACTION_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/replaceDailyActionRecord";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_DELETE_AEROBIC_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfoRecord/delIntergroupAerobicRecord";

    public static final String PERSONAL_TEMPLATE_PLAN_ACTION_MODIFY_AEROBIC_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateIntergroupAerobicRecord";

    /**
     * Category and article lookups use plan/category and plan/article. The daily-task,
     * start-practice and generation constants that follow go back to plan/user.
     */
    public static final String PLAN_CATEGORY_CONTENT = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/category/querySportPlanList";
    public static final String PLAN_CATEGORY_LIST = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/category/queryPlanCategoryList";
    public static final String PLAN_ARTICLE_DETAILS = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/article/querySportArticleByPlanId";
    public static final String IN_DAY_PLAN_ARTICLE_DETAILS_LIST = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/article/querySportArticleListByPlanId";
    /**
     * QUERY_DAILY_TASK and QUERY_DAILY_TASK_ACTION differ only in their final segment,
     * queryPlanningTasks and queryPlanningActionTasks. START_SCIENCE_ACTION_DATA moves to the
     * dailyAction controller.
     */
    public static final String QUERY_DAILY_TASK = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/queryPlanningTasks";
    public static final String QUERY_DAILY_TASK_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/queryPlanningActionTasks";
    public static final String START_SCIENCE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/userStartPracticing";
    public static final String START_SCIENCE_ACTION_DATA = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/selectUserPlanDailyPracticeRecord";
    /**
     * CREATE_CURRICULUM_ACTION_PLAN, CREATE_PLAN, GENERATE_SCIENCE_RECORD and SHARE_PLAN_PASTE
     * each call a different generate method directly under plan/user. GENERATIVE_CULTIVATION calls
     * generativeCultivation there too.
     */
    public static final String CREATE_CURRICULUM_ACTION_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/generateUserCfficialByCurriculum";
    public static final String GENERATIVE_CULTIVATION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/generativeCultivation";

    /**
     * Coach course authoring endpoints resolve under /sport/synenix-cultivation/coach/curriculum/
     * and cover chapters, actions, videos, details and audit submission as separate add, update
     * and get methods.
     */
    public static final String ADD_COACH_CURRICULUM_CONTENT = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/addSportCoachCurriculumChapter";
    public static final String ADD_COACH_CURRICULUM = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/addCoachCurriculum";
    public static final String ADD_CURRICULUM_ACTION = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/addSportCoachCurriculumAction";
    public static final String GET_CURRICULUM_ACTION = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getSportCoachCurriculumActionList";
    public static final String GET_CURRICULUM_VIDEO_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getSportCoachCurriculumVideoList";
    public static final String ADD_CURRICULUM_VIDEO_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/addSportCoachCurriculumVideo";
    public static final String UPDATE_COACH_CURRICULUM_CONTENT = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateSportCoachCurriculumChapter";
    public static final String UPDATE_COACH_CURRICULUM = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateCoachCurriculum";
    public static final String UPDATE_CURRICULUM_ACTION = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateSportCoachCurriculumAction";
    public static final String UPDATE_CURRICULUM_VIDEO_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateSportCoachCurriculumVideo";
    public static final String DELETE_CURRICULUM_ACTION = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/deleteSportCoachCurriculumAction";
    public static final String DELETE_ALL_CURRICULUM_ACTION = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/deleteCurriculumActionByChapterId";
    public static final String GET_CURRICULUM_CHAPTER_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getSportCoachCurriculumChapterList";
    public static final String COACH_ZONE_COURSE_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getCoachCurriculumList";
    public static final String GET_COACH_CURRICULUM_BY_ID = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getCoachCurriculumById";
    public static final String ADD_CURRICULUM_CHAPTER_DETAILS = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/addCoachCurriculumDetails";
    public static final String UPDATE_CURRICULUM_CHAPTER_DETAILS = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateCoachCurriculumDetails";
    public static final String GET_CURRICULUM_CHAPTER_DETAILS = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getCoachCurriculumDetailList";
    public static final String SUBMIT_CURRICULUM_AUDIT = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/updateApproveStatus";

    /**
     * Shares the coach/curriculum controller with the block above, but calls
     * getAppCoachCurriculumList rather than the getCoachCurriculumList that COACH_ZONE_COURSE_LIST
     * uses.
     */
    public static final String COLLEGE_COURSE_LIST = PUBLIC_SPORT + "/synenix-cultivation/coach/curriculum/getAppCoachCurriculumList";

    public static final String CREATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/generateCfficial";
    /**
     * SET_CYCLE_CENTER_ARRANGE_WEEK calls palnScheduleCycle and QUERY_CYCLE_CENTER_TEMPLATE_PLAN
     * calls queryPlanByAlarmClock. Both sit directly under plan/user, like
     * GENERATE_SCIENCE_RECORD.
     */
    public static final String SET_CYCLE_CENTER_ARRANGE_WEEK = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/palnScheduleCycle";
    public static final String QUERY_CYCLE_CENTER_TEMPLATE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/queryPlanByAlarmClock";

    /**
     * Listing folders goes through plan/user/selectUserCfficialList, while creating, renaming and
     * deleting folders go through the separate folder controller below.
     */
    public static final String QUERY_FOLDER = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/selectUserCfficialList";

    public static final String ADD_FOLDER = PUBLIC_PLAN + "/synenix-cultivation-plan/folder/addFolder";
    public static final String MODIFY_FOLDER = PUBLIC_PLAN + "/synenix-cultivation-plan/folder/updateFolder";
    public static final String DELETE_FOLDER = PUBLIC_PLAN + "/synenix-cultivation-plan/folder/delFolder";
    public static final String RESET_ACTION_CYCLE_PLAN = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/userPlanReset";
    public static final String GENERATE_SCIENCE_RECORD = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/generateUserCfficialByAlarmClock";
    public static final String PLAN_AUXILIARY_ACTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/dailyAction/getCanditoPlanActionAuxiliaryList";
    public static final String PLAN_RESET_RM = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/userCanditoPlanResetRM";
    public static final String GET_BODY_STATISTICS = PUBLIC_PLAN + "/synenix-cultivation-plan/planHistory/getBodyStatistics";
    public static final String QUERY_CYCLE_ACTION_LIST = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/daily/selectUserPlanDailyDateSortingList";
    /**
     * Built on PUBLIC_DIET, so this count comes from the diet service's food/plan controller, not
     * from the plan service around it.
     */
    public static final String QUERY_PLANT_COUNT = PUBLIC_DIET + "/synenix-frontfood-diet/food/plan/getUserSportFoodPlanCount";
    /**
     * SHARE_PLAN_PASTE and SHARE_PLAN_ENCRYPTION both sit directly under plan/user and call
     * generateSharePlanCfficial and userSharePlanEncryption.
     */
    public static final String SHARE_PLAN_PASTE = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/generateSharePlanCfficial";
    public static final String SHARE_PLAN_ENCRYPTION = PUBLIC_PLAN + "/synenix-cultivation-plan/plan/user/userSharePlanEncryption";
    /**
     * Subscriber-side course endpoints use user/curriculum, not coach/curriculum. That includes
     * the course list, course info, evaluation submission and evaluation list.
     */
    public static final String GET_CURRICULUM_LIST = PUBLIC_SPORT + "/synenix-cultivation/user/curriculum/getUserSubscribeCurriculumList";
    public static final String GET_CURRICULUM_DETAIL = PUBLIC_SPORT + "/synenix-cultivation/user/curriculum/getCurriculumInfo";
    public static final String COMPLETE_VIDEO_ACTION_EVALUATION = PUBLIC_SPORT + "/synenix-cultivation/user/curriculum/addSportUserEvaluate";
    public static final String GET_EVALUATION_LIST = PUBLIC_SPORT + "/synenix-cultivation/user/curriculum/getCurriculumUserEvaluateList";

    /**
     * AGREEMENT and MEMBER_DYNAMIC_INFO are the only endpoint constants that end with a slash. A
     * value appended directly becomes the last path segment: AGREEMENT + "7" ends in
     * /notice/getAppInfo/7, while a value starting with a slash would produce a double slash.
     */
    public static final String AGREEMENT = PUBLIC_SYSTEM + "/notice/getAppInfo/";

    /**
     * WECHAT_LOGIN and UN_BIND_PHONE share the wxLogin controller with BIND_PHONE and
     * SMS_VERIFY_CODE_BIND_WECHAT.
     */
    public static final String WECHAT_LOGIN = PUBLIC_SYSTEM + "/wxLogin/wxLogin";
    public static final String UN_BIND_PHONE = PUBLIC_SYSTEM + "/wxLogin/wxUnbound";
    /**
     * Ends with a slash like AGREEMENT, so a value appended to it directly becomes the final
     * segment after /member/getInfo.
     */
    public static final String MEMBER_DYNAMIC_INFO = PUBLIC_SYSTEM + "/member/getInfo/";

    /**
     * Registration sits under /system/register next to the SMS code, phone and password endpoints,
     * not under PUBLIC_AUTH with USER_LOGIN.
     */
    public static final String USER_REGISTER = PUBLIC_SYSTEM + "/register/add";

    /**
     * Reads from the same certify controller that APPLY_COACH_AUTH posts to, via getAppInfo
     * instead of save.
     */
    public static final String COACH_AUTH_INFO = PUBLIC_SPORT + "/synenix-cultivation/certify/getAppInfo";
    /**
     * The last of the wallet endpoints under /sport/synenix-cultivation/wallet/, alongside the
     * bank card, profit and withdrawal constants.
     */
    public static final String GET_RETURN_MONEY = PUBLIC_SPORT + "/synenix-cultivation/wallet/appGetReturnMoney";

}
