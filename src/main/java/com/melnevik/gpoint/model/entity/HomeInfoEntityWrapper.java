/*
 * Holds the home-screen reply. result carries the hot movements, a list of ads and an exclusive
 * section. The exclusive section has its own name and a list of the same AD items. Each AD pairs
 * an image address with a view name and a urlType and urlValue pair, all kept as strings.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class HomeInfoEntityWrapper extends EntityWrapper {
	private HomeInfoEntity result;

	public HomeInfoEntity getResult() {
		return result;
	}

	public static class HomeInfoEntity {
		private List<Movement> hots;
		private List<AD> ads;
		private Exclusive exclusive;

		public List<Movement> getHots() {
			return hots;
		}

		public List<AD> getAds() {
			return ads;
		}

		public Exclusive getExclusive() {
			return exclusive;
		}
	}

	/**
	 * Its list field is named result, like the wrapper's own field, but it holds AD items rather
	 * than a whole reply.
	 */
	public static class Exclusive {
		private String name;
		private List<AD> result;

		public String getName() {
			return name;
		}

		public List<AD> getResult() {
			return result;
		}
	}

	public static class AD {
		private String adImgUrl;
		private String viewName;
		private String urlType;
		private String urlValue;

		public String getAdImgUrl() {
			return adImgUrl;
		}

		public String getViewName() {
			return viewName;
		}

		public String getUrlType() {
			return urlType;
		}

		public String getUrlValue() {
			return urlValue;
		}
	}
}
