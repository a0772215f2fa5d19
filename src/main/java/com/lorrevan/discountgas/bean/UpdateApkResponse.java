/*
 * Extends CommonResponse with an UpdateApkBean payload kept in object and exposed through
 * getObject and setObject.
 */
package com.lorrevan.discountgas.bean;

import com.lorrevan.discountgas.http.CommonResponse;

public class UpdateApkResponse extends CommonResponse {
	UpdateApkBean object;

	public UpdateApkBean getObject() {
		return object;
	}

	public void setObject(UpdateApkBean object) {
		this.object = object;
	}

}
