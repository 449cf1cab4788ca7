/*
 * Mirrors the project stage and project type trees. Each first-level entry has an id, a name and a
 * list of second-level entries that carry only an id and a name. There are only getters, so the
 * values come from deserialization.
 */
package com.eltarix.yfb.bean;

import java.util.List;

/**
 * 项目阶段 / 项目类型 (assets/project.json): two trees of first-level entries, each with its
 * second-level entries in hasType.
 */
public class ProjectStage extends BaseBean {

    /**
     * No default is set, so each list stays null unless the parsed data fills it. Check it before
     * iterating.
     */
    private List<ProjectStageSearchBean> projectStageSearch;
    private List<ProjectTypeSearchBean> projectTypeSearch;

    public List<ProjectStageSearchBean> getProjectStageSearch() {
        return projectStageSearch;
    }

    public List<ProjectTypeSearchBean> getProjectTypeSearch() {
        return projectTypeSearch;
    }

    /** 项目阶段 */
    public static class ProjectStageSearchBean extends BaseBean {
        private int id;
        private String name;
        /**
         * The second-level stages. Like the top-level lists, this has no default and can be null.
         */
        private List<HasTypeBeanX> hasType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<HasTypeBeanX> getHasType() {
            return hasType;
        }

        /**
         * HasTypeBeanX has the same shape as HasTypeBean but is a separate class, so a stage child
         * cannot be put into a type list.
         */
        public static class HasTypeBeanX extends BaseBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /** 项目类型 */
    public static class ProjectTypeSearchBean extends BaseBean {
        private int id;
        private String name;
        private List<HasTypeBean> hasType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<HasTypeBean> getHasType() {
            return hasType;
        }

        /**
         * Mirrors HasTypeBeanX but belongs only to project types.
         */
        public static class HasTypeBean extends BaseBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
