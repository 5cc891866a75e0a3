// Stand-in for the daqu SDK's client description.
package com.daqu.sdk.control.data;

public class ClientUser {
	private final String appId, projectId, provinceId, cityId, packname, appVersion;

	public ClientUser(String appId, String projectId, String provinceId, String cityId, String packname, String appVersion) {
		this.appId = appId;
		this.projectId = projectId;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.packname = packname;
		this.appVersion = appVersion;
	}

	public String getAppId() { return appId; }

	public String getProjectId() { return projectId; }

	public String getLocalProvinceId() { return provinceId; }

	public String getLocalCityId() { return cityId; }

	public String getPackname() { return packname; }

	public String getAppVersion() { return appVersion; }
}
