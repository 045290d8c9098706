/*
 * A three-level tree for goods scopes: a wrapper holding a GoodScopeDTOBean, which has a title and
 * a list of TagListBean groups. Each group has its own id, name and two flags, plus a list of
 * TagsBean leaves with the same four fields. Every level is a static nested class with a no-arg
 * constructor and plain accessors, and none implements Serializable.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import java.util.List;

public class GoodsScopeDTO {


	/**
	 * The field type is GoodScopeDTOBean, not this enclosing class, and the field is null until
	 * set.
	 */
	public GoodScopeDTOBean goodScopeDTO;
	public GoodsScopeDTO() {
		super();
	}
	public GoodScopeDTOBean getGoodScopeDTO() {
		return goodScopeDTO;
	}
	public void setGoodScopeDTO(GoodScopeDTOBean goodScopeDTO) {
		this.goodScopeDTO = goodScopeDTO;
	}
	public static class GoodScopeDTOBean {

		public String title;
		/**
		 * tagList stays null until setTagList is called.
		 */
		public List<TagListBean> tagList;
		public GoodScopeDTOBean() {
			super();
		}
		public String getTitle() {
			return title;
		}
		public List<TagListBean> getTagList() {
			return tagList;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setTagList(List<TagListBean> tagList) {
			this.tagList = tagList;
		}
		/**
		 * TagListBean is the middle level: a group that holds its leaf tags in tags.
		 */
		public static class TagListBean {

			/**
			 * Both flags are boxed Byte and may be null; TagsBean repeats the same pair one level
			 * down.
			 */
			public Byte allAvailableFlag;
			public Byte availableFlag;
			/**
			 * id is a String at this level and in TagsBean, unlike the Long ids used by the other
			 * payloads in this package.
			 */
			public String id;
			public String name;
			/**
			 * tags is null until set, and a group may carry no leaves.
			 */
			public List<TagsBean> tags;
			public TagListBean() {
				super();
			}
			public Byte getAllAvailableFlag() {
				return allAvailableFlag;
			}
			public Byte getAvailableFlag() {
				return availableFlag;
			}
			public String getId() {
				return id;
			}
			public String getName() {
				return name;
			}
			public List<TagsBean> getTags() {
				return tags;
			}
			public void setAllAvailableFlag(Byte allAvailableFlag) {
				this.allAvailableFlag = allAvailableFlag;
			}
			public void setAvailableFlag(Byte availableFlag) {
				this.availableFlag = availableFlag;
			}
			public void setId(String id) {
				this.id = id;
			}
			public void setName(String name) {
				this.name = name;
			}
			public void setTags(List<TagsBean> tags) {
				this.tags = tags;
			}
			/**
			 * TagsBean is the leaf level, with the same flags, id and name as its group but no
			 * further child list.
			 */
			public static class TagsBean {

				public Byte allAvailableFlag;
				public Byte availableFlag;
				public String id;
				public String name;

				public TagsBean() {
					super();
				}
				public Byte getAllAvailableFlag() {
					return allAvailableFlag;
				}
				public Byte getAvailableFlag() {
					return availableFlag;
				}
				public String getId() {
					return id;
				}
				public String getName() {
					return name;
				}
				public void setAllAvailableFlag(Byte allAvailableFlag) {
					this.allAvailableFlag = allAvailableFlag;
				}
				public void setAvailableFlag(Byte availableFlag) {
					this.availableFlag = availableFlag;
				}
				public void setId(String id) {
					this.id = id;
				}
				public void setName(String name) {
					this.name = name;
				}

				

				
			}
		}
	}
}
