/*
 * Exposes the result and every nested field as public fields with no accessors, so code reads and
 * writes the data directly and nothing checks it.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class GroupCrowdEntityWrapper extends EntityWrapper{
    public GroupCrowdEntity result;

    public static class GroupCrowd {
        public String imgUrl;
        public int activityNum;
        public String name;
        public int playerNum;
        public int crowdId;
    }

    public static class GroupCrowdEntity {
        public List<GroupCrowd> data;
    }
}
