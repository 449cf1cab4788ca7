package com.eltarix.common_base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;
import com.eltarix.yfb.bean.ProjectStage;
import com.eltarix.yfb.bean.ProvinceBean;
import com.eltarix.yfb.bean.ProvincesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the area, province and project lists from app assets with Gson and caches each one in an
 * instance field. Callers share the same mutable list objects.
 */
public class AreaProjectJdManger {
    private static AreaProjectJdManger areaProjectStageService;
    private List<AreaBean> areaBeanList;
    private ArrayList<ProvincesBean> provincesBeanList;

    private List<AreaBean> xmjdList;
    private List<AreaBean> xmlxList;

    public static synchronized AreaProjectJdManger getInstance() {
        if (areaProjectStageService == null) {
            return new AreaProjectJdManger();
        }
        return areaProjectStageService;
    }

    /**
     * 根据地区id获取对应省地区名称
     */
    public String getAreaBeanNameByareaId(String areaId) {
        // A top-level area id returns its own name, and a city id returns its parent area's name.
        // Top-level matches win because they are searched first. Empty input or no match gives "".
        List<AreaBean> areaBeanList = getAreaList();
        if (TextUtils.isEmpty(areaId)) return "";
        for (AreaBean areaBean : areaBeanList) {
            if (areaBean.id.equals(areaId)) return areaBean.name;
        }

        for (AreaBean areaBean : areaBeanList) {
            List<CityBean> hasCity = areaBean.hasCity;
            if (hasCity != null) {
                for (CityBean cityBean : hasCity) {
                    if (areaId.equals(cityBean.id)) {
                        return areaBean.name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Only top-level area ids are matched, and unknown ids are skipped. The trailing comma is
     * kept, so "1,9" with only id 1 known (named A) gives "A,".
     */
    public String getAreaBeanNameByareaIds(String areaIds) {
        List<AreaBean> areaBeanList = getAreaList();
        if (TextUtils.isEmpty(areaIds)) return "";
        String[] split = areaIds.split(",");
        StringBuilder sb = new StringBuilder();
        for (String id : split) {
            for (AreaBean areaBean : areaBeanList) {
                if (areaBean.id.equals(id)) {
                    sb.append(areaBean.name);
                    sb.append(",");
                    break;
                }
            }
        }
        return sb.toString();
    }

    public List<AreaBean> getAreaList() {
        // Parsed once per instance. Later calls return the same list, so changes made by one
        // caller are seen by all.
        if (areaBeanList == null) {
            String json = FileIOUtil.getJsonForAssets(BaseApplication.getAppContext(), "area.json");
            Gson gson = new GsonBuilder().create();
            areaBeanList = gson.fromJson(json, new TypeToken<List<AreaBean>>() {
            }.getType());
        }
        return areaBeanList;
    }


    /**
     * 根据地区id获取对应省地区
     */
    public String getProviceIdByCityId(String areaId) {
        // Same search order as getAreaBeanNameByareaId, but returns the area id. A top-level id
        // maps to itself.
        List<AreaBean> areaBeanList = getAreaList();
        if (TextUtils.isEmpty(areaId))
            return "";
        for (AreaBean areaBean : areaBeanList) {
            if (areaBean.id.equals(areaId)) {
                return areaBean.id;
            }
        }

        for (AreaBean areaBean : areaBeanList) {
            List<CityBean> hasCity = areaBean.hasCity;
            if (hasCity != null) {
                for (CityBean cityBean : hasCity) {
                    if (areaId.equals(cityBean.id)) {
                        return areaBean.id;
                    }
                }
            }
        }
        return "";
    }

    public ArrayList<ProvincesBean> getProvinceList() {
        if (provincesBeanList == null) {
            // On a JsonSyntaxException the error is only printed and null is returned. The field
            // stays null, so the next call parses again.
            try {
                String json = FileIOUtil.getJsonForAssets(BaseApplication.getAppContext(), "province.json");
                Gson gson = new GsonBuilder().create();
                provincesBeanList = gson.fromJson(json, new TypeToken<List<ProvincesBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return provincesBeanList;
    }

    /**
     * 根据最新数据进行数据处理
     */
    public CityBean getProvincesIdsandNameBySelectList(ArrayList<ProvincesBean> provincesBeans) {
        // Joins the selected entries into comma-separated ids and names and returns them as a
        // CityBean pair. Null or empty input gives an empty id and name.
        StringBuilder stringBuilderId = new StringBuilder();
        StringBuilder stringBuilderName = new StringBuilder();

        if (provincesBeans != null && provincesBeans.size() > 0) {
            outer:
            for (int i = 0; i < provincesBeans.size(); i++) {
                ProvincesBean provincesBean = provincesBeans.get(i);
                List<ProvinceBean> provinceList = provincesBean.provinceList;

                for (int j = 0; j < provinceList.size(); j++) {
                    ProvinceBean provinceBean = provinceList.get(j);
                    if (provinceBean.selected) {
                        // In the first group, a selected entry with id 2703 is appended and stops
                        // the scan of all groups. Selections after it are ignored.
                        if (i == 0 && "2703".equals(provinceBean.id)) {
                            stringBuilderId.append(provinceBean.id);
                            stringBuilderId.append(",");
                            stringBuilderName.append(provinceBean.name);
                            stringBuilderName.append(",");
                            break outer;
                        } else {
                            // A selected first entry named 全部 stands for its whole group. Its id
                            // is used with the group's name, and the group's other entries are
                            // skipped. For example, group X with 全部 id 10 gives id "10" and name
                            // "X".
                            if (j == 0 && "全部".equals(provinceBean.name)) {
                                stringBuilderId.append(provinceBean.id);
                                stringBuilderId.append(",");
                                stringBuilderName.append(provincesBean.name);
                                stringBuilderName.append(",");
                                break;
                            } else {
                                stringBuilderId.append(provinceBean.id);
                                stringBuilderId.append(",");
                                stringBuilderName.append(provinceBean.name);
                                stringBuilderName.append(",");
                            }
                        }
                    }
                }
            }
        }


        // Drops only the final trailing comma, so "10,11," becomes "10,11".
        if (stringBuilderId.toString().contains(",")) {
            stringBuilderId = new StringBuilder(stringBuilderId.substring(0, stringBuilderId.lastIndexOf(",")));
        }

        if (stringBuilderName.toString().contains(",")) {
            stringBuilderName = new StringBuilder(stringBuilderName.substring(0, stringBuilderName.lastIndexOf(",")));
        }

        return new CityBean(stringBuilderId.toString(), stringBuilderName.toString());
    }

    /**
     * Like getAreaBeanNameByareaIds but without the trailing comma: "1,2" gives "A,B". No match
     * gives "".
     */
    public String getProvincesNameByIds(String ids) {
        List<AreaBean> areaBeanList = getAreaList();
        if (TextUtils.isEmpty(ids))
            return "";
        String[] split = ids.split(",");
        StringBuilder sb = new StringBuilder();
        for (String id : split) {
            for (AreaBean areaBean : areaBeanList) {
                if (areaBean.id.equals(id)) {
                    sb.append(areaBean.name);
                    sb.append(",");
                    break;
                }
            }
        }

        StringBuilder sb2 = new StringBuilder();
        if (sb.toString().contains(",")) {
            sb2 = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
        }
        return sb2.toString();
    }


    public List<AreaBean> getxmjdList() {
        // Built once from projectStageSearch. Numeric ids become strings, and child types become
        // CityBean entries in hasCity. If parsing yields null, an empty list is cached and not
        // rebuilt.
        if (xmjdList == null) {
            xmjdList = new ArrayList<>();
            String json = FileIOUtil.getJsonForAssets(BaseApplication.getAppContext(), "project.json");
            Gson gson = new GsonBuilder().create();
            ProjectStage projectStage = gson.fromJson(json, new TypeToken<ProjectStage>() {
            }.getType());
            if (projectStage != null) {
                List<ProjectStage.ProjectStageSearchBean> projectStageSearch = projectStage.getProjectStageSearch();
                if (projectStageSearch != null) {
                    for (ProjectStage.ProjectStageSearchBean projectStageSearchBean : projectStageSearch) {
                        AreaBean areaBean = new AreaBean("" + projectStageSearchBean.getId(), projectStageSearchBean.getName());
                        List<CityBean> cityBeans = new ArrayList<>();
                        List<ProjectStage.ProjectStageSearchBean.HasTypeBeanX> hasType = projectStageSearchBean.getHasType();
                        if (hasType != null) {
                            for (ProjectStage.ProjectStageSearchBean.HasTypeBeanX hasTypeBean : hasType) {
                                CityBean cityBean = new CityBean("" + hasTypeBean.getId(), hasTypeBean.getName());
                                cityBeans.add(cityBean);
                            }
                        }
                        areaBean.hasCity = cityBeans;
                        xmjdList.add(areaBean);
                    }
                }
            }
        }
        return xmjdList;
    }


    public List<AreaBean> getxmlxList() {
        String json = FileIOUtil.getJsonForAssets(BaseApplication.getAppContext(), "project.json");
        Gson gson = new GsonBuilder().create();
        ProjectStage projectStage = gson.fromJson(json, new TypeToken<ProjectStage>() {
        }.getType());
        // Same mapping as getxmjdList but taken from projectTypeSearch. Entries without hasType
        // get an empty child list.
        if (xmlxList == null) {
            xmlxList = new ArrayList<>();
            if (projectStage != null) {
                List<ProjectStage.ProjectTypeSearchBean> projectStageSearch = projectStage.getProjectTypeSearch();
                if (projectStageSearch != null) {
                    for (ProjectStage.ProjectTypeSearchBean projectStageSearchBean : projectStageSearch) {
                        AreaBean areaBean = new AreaBean("" + projectStageSearchBean.getId(), projectStageSearchBean.getName());
                        List<CityBean> cityBeans = new ArrayList<>();
                        List<ProjectStage.ProjectTypeSearchBean.HasTypeBean> hasType = projectStageSearchBean.getHasType();
                        if (hasType != null) {
                            for (ProjectStage.ProjectTypeSearchBean.HasTypeBean hasTypeBean : hasType) {
                                CityBean cityBean = new CityBean("" + hasTypeBean.getId(), hasTypeBean.getName());
                                cityBeans.add(cityBean);
                            }
                        }
                        areaBean.hasCity = cityBeans;
                        xmlxList.add(areaBean);
                    }
                }
            }
        }
        return xmlxList;

    }



    /**
     * 把项目所在地/项目类型province.json对比把选中的项目所在地/项目类型选中
     *
     * @param selectStrs 选中的值
     */
    public ArrayList<ProvincesBean> selectedStrToProvinceList(String selectStrs) {
        // Changes the selected flags of the cached province list in place, so the result is shared
        // with getProvinceList callers. Empty input returns the list with its flags untouched.
        ArrayList<ProvincesBean> provincesBeanList = getProvinceList();
        if (TextUtils.isEmpty(selectStrs)) return provincesBeanList;
        // Only input containing a comma takes the multi-id path. A single id selects exact matches
        // and clears every other entry.
        if (selectStrs.contains(",")) {
            String[] ids = selectStrs.split(",");
            for (int i = 0; i < provincesBeanList.size(); i++) {
                List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;
                int a = 0;
                for (int y = 0; y < provinceList.size(); y++) {
                    // An entry ends up selected if any id matches it and cleared otherwise. a
                    // counts the matched entries in the current group.
                    for (int u = 0; u < ids.length; u++) {
                        if (TextUtils.equals(provinceList.get(y).id, ids[u])) {
                            provinceList.get(y).selected = true;
                            a++;
                            break;
                        } else {
                            provinceList.get(y).selected = false;
                        }
                    }
                }
                // When all but one entry of a group match, entry 0 is also selected, except in the
                // first group. For example, 5 entries with 4 matches also selects entry 0.
                if (a == provinceList.size() - 1) {
                    if (i != 0) {
                        provinceList.get(0).selected = true;
                    }
                }
            }
        } else {
            for (int i = 0; i < provincesBeanList.size(); i++) {
                List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;
                for (int j = 0; j < provinceList.size(); j++) {
                    provinceList.get(j).selected = TextUtils.equals(provinceList.get(j).id, selectStrs);
                }
            }
        }
        return provincesBeanList;
    }
}
