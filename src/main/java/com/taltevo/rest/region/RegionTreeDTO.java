/*
 * Builds a region tree. Each node holds an id, a name, a path and a list string, plus a list of
 * child nodes of the same type, so nesting can go to any depth. toString serializes the node
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a region tree.
 */
public class RegionTreeDTO {
    public Long id;
    /**
     * A leaf may hold null or an empty list here; this class fills in neither.
     */
    public List<RegionTreeDTO> children;
    public String name;
    public String path;
    public String list;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<RegionTreeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<RegionTreeDTO> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
