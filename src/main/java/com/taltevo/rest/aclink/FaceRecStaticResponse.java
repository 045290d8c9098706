/*
 * Pairs two FaceRecStaticDTO values, in and out, each a public field with plain accessors. It is
 * Serializable, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class FaceRecStaticResponse  implements Serializable{

	public static final long serialVersionUID = 5093426595170496253L;
	@ItemType(FaceRecStaticDTO.class)
	public FaceRecStaticDTO in;
	@ItemType(FaceRecStaticDTO.class)
	public FaceRecStaticDTO out;
	public FaceRecStaticDTO getIn() {
		return in;
	}
	public FaceRecStaticDTO getOut() {
		return out;
	}
	public void setIn(FaceRecStaticDTO in) {
		this.in = in;
	}
	public void setOut(FaceRecStaticDTO out) {
		this.out = out;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
