/*
 * Records, for one user id and food date, int counts for carbohydrate, fat and protein and the
 * used counts for calories and each of those.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class UserPlan implements Serializable {

    public int carbohydrateNum;
    public String id;
    public int fatNum;
    public String foodDate;



    public int proteinNum;
    public int useCalorieNum;
    public int useCarbohydrateNum;
    public int useFatNum;
    public int useProteinNum;
    public String userId;
}
