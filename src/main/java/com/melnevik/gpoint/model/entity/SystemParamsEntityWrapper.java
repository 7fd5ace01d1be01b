package com.melnevik.gpoint.model.entity;

import java.util.List;

/**
 * Response envelope for system params: a result, a message and a numeric msgCode.
 */
public class SystemParamsEntityWrapper {

	private ResultEntity result;
	private String message;
	private int msgCode;
	/**
	 * @param result
	 * the result to set
	 */
	public void setResult(ResultEntity result) {
		this.result = result;
	}
	/**
	 * @param message
	 * the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param msgCode
	 * the msgCode to set
	 */
	public void setMsgCode(int msgCode) {
		this.msgCode = msgCode;
	}
	/**
	 * @return
	 * the result
	 */
	public ResultEntity getResult() {
		return result;
	}
	/**
	 * @return
	 * the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return
	 * the msgCode
	 */
	public int getMsgCode() {
		return msgCode;
	}

	/**
	 * Holds the crowd list, the category list and the time string returned with the system params;
	 * any of them may be null if never set.
	 */
	public static class ResultEntity {

		private List<CrowdEntity> crowd;
		private String sysTime;
		private List<CategoryEntity> category;
		/**
		 * @param crowd
		 * the crowd to set
		 */
		public void setCrowd(List<CrowdEntity> crowd) {
			this.crowd = crowd;
		}
		/**
		 * @param sysTime
		 * the sysTime to set
		 */
		public void setSysTime(String sysTime) {
			this.sysTime = sysTime;
		}
		/**
		 * @param category
		 * the category to set
		 */
		public void setCategory(List<CategoryEntity> category) {
			this.category = category;
		}
		/**
		 * @return
		 * the crowd
		 */
		public List<CrowdEntity> getCrowd() {
			return crowd;
		}
		/**
		 * @return
		 * the sysTime
		 */
		public String getSysTime() {
			return sysTime;
		}
		/**
		 * @return
		 * the category
		 */
		public List<CategoryEntity> getCategory() {
			return category;
		}

		/**
		 * Returns the category whose cateId matches; when none matches it falls back to the first
		 * entry, so an empty list throws IndexOutOfBoundsException and a null list throws
		 * NullPointerException.
		 */
		public CategoryEntity getCategoryEntity(int cateId){
			for(CategoryEntity categoryEntity : category){
				if(cateId == categoryEntity.getCateId()){
					return categoryEntity;
				}
			}
			return category.get(0);
		}

		public static class CategoryEntity {

			private int cateId;
			private String cateLogo;
			private String cateName;
			private String cateColor;
			/**
			 * @param cateId
			 * the cateId to set
			 */
			public void setCateId(int cateId) {
				this.cateId = cateId;
			}
			/**
			 * @param cateLogo
			 * the cateLogo to set
			 */
			public void setCateLogo(String cateLogo) {
				this.cateLogo = cateLogo;
			}
			/**
			 * @param cateName
			 * the cateName to set
			 */
			public void setCateName(String cateName) {
				this.cateName = cateName;
			}
			/**
			 * @param cateColor
			 * the cateColor to set
			 */
			public void setCateColor(String cateColor) {
				this.cateColor = cateColor;
			}
			/**
			 * @return
			 * the cateId
			 */
			public int getCateId() {
				return cateId;
			}
			/**
			 * @return
			 * the cateLogo
			 */
			public String getCateLogo() {
				return cateLogo;
			}
			/**
			 * @return
			 * the cateName
			 */
			public String getCateName() {
				return cateName;
			}
			/**
			 * @return the cateColor
			 */
			public String getCateColor() {
				return cateColor;
			}

			/**
			 * Equality depends only on cateId, so two categories with different names or colors
			 * but the same id compare equal, and List.contains and indexOf match by id.
			 */
			@Override
			public boolean equals(Object object){
				if(object != null
						&& object instanceof CategoryEntity
						&& (((CategoryEntity)object).getCateId() == this.cateId)){
					return true;
				}
				return false;
			}
		}

		/**
		 * CrowdEntity is an inner, non-static class, so each instance needs an enclosing
		 * ResultEntity.
		 */
		public class CrowdEntity {

			private int crowdId;
			private String crowdName;

			public CrowdEntity() {
				super();
			}
			/**
			 * @param crowdId
			 * the crowdId to set
			 */
			public void setCrowdId(int crowdId) {
				this.crowdId = crowdId;
			}
			/**
			 * @param crowdName
			 * the crowdName to set
			 */
			public void setCrowdName(String crowdName) {
				this.crowdName = crowdName;
			}
			/**
			 * @return
			 * the crowdId
			 */
			public int getCrowdId() {
				return crowdId;
			}
			/**
			 * @return
			 * the crowdName
			 */
			public String getCrowdName() {
				return crowdName;
			}
		}
	}
}
