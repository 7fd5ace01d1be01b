/*
 * Holds a parsed reply listing activity appraisals: a totalSize beside the entries in data, each
 * with the commenting Member, the activity name, the comment text, its time and a grade.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class ActivityAppraiseEntityWrapper extends EntityWrapper {
	private ActivityAppraiseList result;

	public ActivityAppraiseList getResult() {
		return result;
	}

	public static class ActivityAppraiseList {
		/**
		 * A separate count from the data list; nothing here keeps it in step with data.size().
		 */
		private int totalSize;
		private List<ActivityAppraiseEntity> data;

		public int getTotalSize() {
			return totalSize;
		}

		public List<ActivityAppraiseEntity> getData() {
			return data;
		}
	}

	public static class ActivityAppraiseEntity {
		/**
		 * A whole Member object, so the commenter's full profile is at hand, not just a name.
		 */
		private Member user;
		private String activityName;
		private String activityComment;
		private String commentTime;
		private int grade;

		public Member getUser() {
			return user;
		}

		public String getActivityName() {
			return activityName;
		}

		public String getActivityComment() {
			return activityComment;
		}

		public String getCommentTime() {
			return commentTime;
		}

		public int getGrade() {
			return grade;
		}
	}
}
