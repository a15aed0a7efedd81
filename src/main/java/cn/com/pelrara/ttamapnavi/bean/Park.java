/*
 * Holds one parking lot's record as a mutable serializable bean. It carries identity and contact
 * text, coded status and type integers, payment account IDs, pricing for shared and long-term
 * rental, route figures and several coordinate pairs. Every instance field has a getter and setter
 * pair that stores and returns the value unchanged, with no range checks on the coded integers.
 * The only method with logic, initGDPos, passes the Baidu pair coordinateX and coordinateY to
 * PosUtil.bdToGaoDe and writes the two results into longitude and latitude, so that pair must be
 * set before it is called. All instance fields are Strings or primitives, so default Java
 * serialization writes the whole object without extra handling.
 */
package cn.com.pelrara.ttamapnavi.bean;

import cn.com.pelrara.ttamapnavi.util.PosUtil;

import java.io.Serializable;

/**
 * 停车场实体
 */
public class Park implements Serializable {
	
	/**
	 * Constant stream version for Java serialization. It must stay the same for as long as Park
	 * objects written earlier still need to be read back, because a different value makes
	 * deserialization throw InvalidClassException instead of loading them.
	 */
	private static final long serialVersionUID = 218066847307989473L;
	
	/** 停车场ID */
	private int parkID;
	/** 停车场名称 */
	private String parkName;
	/** 停车场代码 */
	private String parkCode;
	/** 停车场类型(0:公用停车场 1:专用停车场) */
	private int parkType;
	/** 负责人 */
	private String responsible;
	/** 负责人电话 */
	private String responseTel;
	/** 咨询电话 */
	private String consultTel;
	/** 地址 */
	private String address;
	/** 项目代号 */
	private String projectCode;
	/** 停车场性质(0-路边  1-非路边) */
	private int parkProperty;
	/** 停车场位置(0 地面，1 地下，2 多层，大于3：地上层数) */
	private int parkLocation;
	/** 是否无感支付的停车场 **/
	private int isNosense;
	/** 百度X坐标 */
	private double coordinateX;
	/** 百度Y坐标 */
	private double coordinateY;
	/** 火星X坐标(谷歌) */
	private double gouldCoordinateX;
	/** 火星Y坐标(谷歌) */
	private double gouldCoordinateY;
	/** WGS84X坐标 */
	private double wgs84x;
	/** WGS84Y坐标 */
	private double wgs84y;
	/** 开放时间 */
	private String openTime;
	/** 停车场入口坐标 */
	private String coordinateEntrance;
	/** 收费信息列表 */
	private String rateInfo;
	/** 停车场详情 */
	private String introduce; 
	/** 温馨提示 */
	private String remark; 
	/** 车位数量 */
	private int spaceCount;
	/** 停车场状态(1:待验收，2:试运营，3:已生效， 4停止，大于4：不可见） */
	private int state;	
	/** 移动端停车场状态(30:最新 31:试运营 100:停业) */
	private int appState;	
	/** 是否已收藏 */
	private int isFav;
	/** 距离 */
	private double distance;
	/** 支持的支付方式(100-不支持任何支付方式  0和1-支付宝  2和3-微信  4和5-储蓄卡  6和7-信用卡  8和9-余额)*/
	private int supportPayType;
	/** 缴费提醒 */
	private int paymentNoticeMinute;
	/**
	 * 车位类型
	 * 0:普通车位
	 * 1:固定车位
	 * 2:月租车位
	 * 3:剧院车位
	 * 4:景区车位
	 * 5:地磁桩
	 * 6:黑车位
	 */
	private int dataType;
	/** 停车场uid */
	private String uid;
	/** 是否路边可租车 */
	private int isRoadSide;
	/** 停车场共享还车总车位数 */
	private int rentCount;
	/** 停车场共享还车长租砸共享柱车位数 */
	private int longRentCount;
	/** 停车场共享计费单位 */
	private int unit;
	/** 停车场共享计费单元费用 */
    private double unitFee;
    /**停车场预定保留时间 **/
    private int reservationKeepTime;
    
    /**超时计数功能开启倍影响因子   **/
    private double rentOvertimeTimes;
    
    /** 委托拱形开关 
     *   0为没开启，1为开启
     * */
    private int rentSwitch;
    
	/** 团体长租共享收费 */
	private double longRentUnitFee;
	
	/**停车场支付宝账号ID**/
	private int alipayAccountID;
	/**停车场微信支付账号ID**/
	private int wxpayAccountID;
	/**停车场翼支付账号ID**/
	private int bestPayAccountID;
	/**停车场微信服务号/订阅号支付账号ID**/
	private int wxPlatformAccountID;
	/**建行支付停车场账号ID**/
	private int ccbPayAccountID;
	/**智立方支付停车场账号ID**/
	private int zhiLiAccountID;
	/**招商微信支付账号ID**/
	private int cmbcplatformAccountID;
	/**怡亭云管理停车场账号ID**/
	private int yiTingAccountID;
	/**银联支付停车场账号ID**/
	private int unionpayAccountID;
	
	/** 快捷下单支持的支付方式(100-不支持任何支付方式  0和1-支付宝  2和3-微信  4和5-储蓄卡  6和7-信用卡  8和9-余额)*/
	private int quickSupportPayType;
	/** 快捷下单logo地址 */
	private String quickOrderLogo;
	/** 支付时提示**/
	private String discountUseInstruction;

	/** 停车场业务类型（0-终端，1-软约，2-号牌识别）*/
	private int parkBusinessType;
	
	/** 系统版本 **/
	private String softwareEdition;

	/** 支付宝服务窗人脸识别支付停车场账号ID**/
	private int aliWebPayAccountID;
	/**优惠信息*/
	private String discountDesc;
	
	/**
	 * 车位延时超时开启类型
	 * 0-预约开始
	 * 1-实际开始
	 */
	private int spaceDelayOvertimeBeginType;
	
	/**
	 * 用户组id
	 */
	private int userGroupID;
	/**
	 * 日最大收费封顶
	 */
	private double dayMoneyCeiling;
	/**
	 * 停车场-收费规则名称
	 */
	private String chargeStandardName;
	/** 停车场验证IP */
	private String verifyIP;
 	/** 停车场标签图标 */
 	private int tagColor;
 	/**停车场陆港平台id */
 	private String cloudVerticalPlatformID;
  /** 城市Id **/
  private int cityID;
  /** 省份Id **/
  private int provinceID;
  /*停车场预测空闲车位数*/
  private int predictedIdleSpace;
  
  /**徒步路程*/
  private int walkDistance;
  
  /**徒步时长*/
  private int walkTime;
  
  /**驾车路程（发起驾车导航后返回数据确定）*/
  private int driveDistance;
  
  /**驾车时长（发起驾车导航后返回数据确定）*/
  private int driveTime;
  
  /**停车场对接状态（-1-未对接，0-试运营，1-正常）*/
  private int projectStatus;
  
  /**AppKey（经销商码）联网使用**/
  private int dealerID;
  /**停车场是否在线（0-离线，1-在线）*/
  private int parkIsOnline;
  
  /*停车场小程序共享次数*/
  private int shareCount;
  
  /*停车场总空余停车位符合预定规则数量*/
  private int canBookCount;
  
  /**停车场预约的模式：0-不能预约  1-能预约  2 只能场内预约  3只能场外预约*/
  private int subscribeMode;
  
  /**带有充电功能的车位数量*/
  private int chargingParkingSpaceCount;

	/**停车场总和-单位:条**/
	private int totalCount;
	/**固有总量**/
	private int intrinsicTotal;
	/**停车场全景相片URL**/
	private String fullImage;
	/**停车场图片-文件名**/
	private String imageName;

	/** 充电缴费状态接口使用说明 */
	private String chargeInterfaceInstruction;
	/**停车场评分*/
	private double score;
	/**运营单位usergroupid列表 **/
	private String operateUnitUserGroupID;
	/**0：关闭，1：开启**/
	private int isOpenShare;
	/** 停车场关联地图信息
	 * */
	private String mapurl;
	/**
	 * Stored as given, with no parsing or checking. In this class, mapurl, mapsign and config are
	 * read only by their own getters.
	 */
	private String mapsign;
	private String config;
	/**
	 * Any int is accepted. An unset value reads as 0, so a record that lacks this value looks the
	 * same as one that carries 0.
	 */
	private int indoorsMapSwitch;
	/**
	 * Written by initGDPos from element 0 of the array that PosUtil.bdToGaoDe returns for
	 * coordinateX and coordinateY, or directly by setLongitude. Whichever runs last decides the
	 * value, and before either runs it is 0.0. It is a separate field from gouldCoordinateX, which
	 * initGDPos does not touch.
	 */
	private double longitude;
	/**
	 * Paired with longitude: initGDPos writes element 1 of the converted array here, and
	 * setLatitude can overwrite it. Before either runs it is 0.0.
	 */
	private double latitude;
	
	/**
	 * The dealerID accessors come first, out of field declaration order. Like every other pair,
	 * they store and return the int unchanged.
	 */
	public int getDealerID() {
		return dealerID;
	}
	public void setDealerID(int dealerID) {
		this.dealerID = dealerID;
	}
	/**
	 * Because parkID is a primitive int, an unset ID reads as 0 rather than null. Callers testing
	 * for a missing ID therefore see 0.
	 */
	public int getParkID() {
		return parkID;
	}
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public String getParkCode() {
		return parkCode;
	}
	public void setParkCode(String parkCode) {
		this.parkCode = parkCode;
	}
	/**
	 * The setter accepts any int, not only the two codes listed on the field. An unset value reads
	 * as 0, which is the public-lot code, so a missing value and a public lot look alike.
	 */
	public int getParkType() {
		return parkType;
	}
	public void setParkType(int parkType) {
		this.parkType = parkType;
	}
	public String getResponsible() {
		return responsible;
	}
	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}
	public String getResponseTel() {
		return responseTel;
	}
	public void setResponseTel(String responseTel) {
		this.responseTel = responseTel;
	}
	public String getConsultTel() {
		return consultTel;
	}
	public void setConsultTel(String consultTel) {
		this.consultTel = consultTel;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	/**
	 * Any int is stored. An unset value reads as 0, the roadside code in the field's list, so
	 * absence cannot be told from a roadside lot.
	 */
	public int getParkProperty() {
		return parkProperty;
	}
	public void setParkProperty(int parkProperty) {
		this.parkProperty = parkProperty;
	}
	/**
	 * No check against the listed codes. Unset reads as 0, the ground-level code.
	 */
	public int getParkLocation() {
		return parkLocation;
	}
	public void setParkLocation(int parkLocation) {
		this.parkLocation = parkLocation;
	}
	public int getIsNosense() {
		return isNosense;
	}
	public void setIsNosense(int isNosense) {
		this.isNosense = isNosense;
	}
	/**
	 * initGDPos passes this value as the first argument to PosUtil.bdToGaoDe. Set it before
	 * calling initGDPos; changing it afterwards leaves longitude stale until initGDPos runs again.
	 */
	public double getCoordinateX() {
		return coordinateX;
	}
	public void setCoordinateX(double coordinateX) {
		this.coordinateX = coordinateX;
	}
	/**
	 * Passed to PosUtil.bdToGaoDe as the second argument by initGDPos. It feeds latitude only on
	 * the next initGDPos call.
	 */
	public double getCoordinateY() {
		return coordinateY;
	}
	public void setCoordinateY(double coordinateY) {
		this.coordinateY = coordinateY;
	}
	/**
	 * Kept apart from longitude and latitude: initGDPos neither reads nor writes this pair, so the
	 * two pairs can hold different values.
	 */
	public double getGouldCoordinateX() {
		return gouldCoordinateX;
	}
	public void setGouldCoordinateX(double gouldCoordinateX) {
		this.gouldCoordinateX = gouldCoordinateX;
	}
	public double getGouldCoordinateY() {
		return gouldCoordinateY;
	}
	public void setGouldCoordinateY(double gouldCoordinateY) {
		this.gouldCoordinateY = gouldCoordinateY;
	}
	/**
	 * The WGS84 pair is only stored and returned. No method in this class converts to or from it.
	 */
	public double getWgs84x() {
		return wgs84x;
	}
	public void setWgs84x(double wgs84x) {
		this.wgs84x = wgs84x;
	}
	public double getWgs84y() {
		return wgs84y;
	}
	public void setWgs84y(double wgs84y) {
		this.wgs84y = wgs84y;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public String getCoordinateEntrance() {
		return coordinateEntrance;
	}
	public void setCoordinateEntrance(String coordinateEntrance) {
		this.coordinateEntrance = coordinateEntrance;
	}
	public String getRateInfo() {
		return rateInfo;
	}
	public void setRateInfo(String rateInfo) {
		this.rateInfo = rateInfo;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Nothing here ties spaceCount to totalCount, intrinsicTotal, canBookCount, predictedIdleSpace
	 * or chargingParkingSpaceCount. Each is set on its own, so any relation between them rests on
	 * the caller.
	 */
	public int getSpaceCount() {
		return spaceCount;
	}
	public void setSpaceCount(int spaceCount) {
		this.spaceCount = spaceCount;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getIntrinsicTotal() {
		return intrinsicTotal;
	}
	public void setIntrinsicTotal(int intrinsicTotal) {
		this.intrinsicTotal = intrinsicTotal;
	}
	public String getFullImage() {
		return fullImage;
	}
	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}
	public String getImageName() {
		return imageName;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getAppState() {
		return appState;
	}
	public void setAppState(int appState) {
		this.appState = appState;
	}
	public int getIsFav() {
		return isFav;
	}
	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}
	/**
	 * distance is only stored. The class does not compute it from any coordinate pair, so it is
	 * whatever value was last set.
	 */
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	/**
	 * The raw int is stored without checking it against the codes documented on the field.
	 * quickSupportPayType uses the same coding in its own field, and neither value is derived from
	 * the other or from the payment account IDs.
	 */
	public int getSupportPayType() {
		return supportPayType;
	}
	public void setSupportPayType(int supportPayType) {
		this.supportPayType = supportPayType;
	}
	public int getPaymentNoticeMinute() {
		return paymentNoticeMinute;
	}
	public void setPaymentNoticeMinute(int paymentNoticeMinute) {
		this.paymentNoticeMinute = paymentNoticeMinute;
	}
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public int getIsRoadSide() {
		return isRoadSide;
	}
	public void setIsRoadSide(int isRoadSide) {
		this.isRoadSide = isRoadSide;
	}
	public int getRentCount() {
		return rentCount;
	}
	public void setRentCount(int rentCount) {
		this.rentCount = rentCount;
	}
	public int getLongRentCount() {
		return longRentCount;
	}
	public void setLongRentCount(int longRentCount) {
		this.longRentCount = longRentCount;
	}
	public int getUnit() {
		return unit;
	}
	public void setUnit(int unit) {
		this.unit = unit;
	}
	public double getUnitFee() {
		return unitFee;
	}
	public void setUnitFee(double unitFee) {
		this.unitFee = unitFee;
	}
	public int getReservationKeepTime() {
		return reservationKeepTime;
	}
	public void setReservationKeepTime(int reservationKeepTime) {
		this.reservationKeepTime = reservationKeepTime;
	}
	public double getRentOvertimeTimes() {
		return rentOvertimeTimes;
	}
	public void setRentOvertimeTimes(double rentOvertimeTimes) {
		this.rentOvertimeTimes = rentOvertimeTimes;
	}
	public int getRentSwitch() {
		return rentSwitch;
	}
	public void setRentSwitch(int rentSwitch) {
		this.rentSwitch = rentSwitch;
	}
	public double getLongRentUnitFee() {
		return longRentUnitFee;
	}
	public void setLongRentUnitFee(double longRentUnitFee) {
		this.longRentUnitFee = longRentUnitFee;
	}
	/**
	 * Each payment channel keeps its own int account ID with its own accessor pair. An unset ID
	 * reads as 0, and the class does not relate these IDs to supportPayType or
	 * quickSupportPayType.
	 */
	public int getAlipayAccountID() {
		return alipayAccountID;
	}
	public void setAlipayAccountID(int alipayAccountID) {
		this.alipayAccountID = alipayAccountID;
	}
	public int getWxpayAccountID() {
		return wxpayAccountID;
	}
	public void setWxpayAccountID(int wxpayAccountID) {
		this.wxpayAccountID = wxpayAccountID;
	}
	public int getBestPayAccountID() {
		return bestPayAccountID;
	}
	public void setBestPayAccountID(int bestPayAccountID) {
		this.bestPayAccountID = bestPayAccountID;
	}
	public int getWxPlatformAccountID() {
		return wxPlatformAccountID;
	}
	public void setWxPlatformAccountID(int wxPlatformAccountID) {
		this.wxPlatformAccountID = wxPlatformAccountID;
	}
	public int getCcbPayAccountID() {
		return ccbPayAccountID;
	}
	public void setCcbPayAccountID(int ccbPayAccountID) {
		this.ccbPayAccountID = ccbPayAccountID;
	}
	public int getZhiLiAccountID() {
		return zhiLiAccountID;
	}
	public void setZhiLiAccountID(int zhiLiAccountID) {
		this.zhiLiAccountID = zhiLiAccountID;
	}
	public int getCmbcplatformAccountID() {
		return cmbcplatformAccountID;
	}
	public void setCmbcplatformAccountID(int cmbcplatformAccountID) {
		this.cmbcplatformAccountID = cmbcplatformAccountID;
	}
	public int getYiTingAccountID() {
		return yiTingAccountID;
	}
	public void setYiTingAccountID(int yiTingAccountID) {
		this.yiTingAccountID = yiTingAccountID;
	}
	public int getUnionpayAccountID() {
		return unionpayAccountID;
	}
	public void setUnionpayAccountID(int unionpayAccountID) {
		this.unionpayAccountID = unionpayAccountID;
	}
	public String getQuickOrderLogo() {
		return quickOrderLogo;
	}
	public void setQuickOrderLogo(String quickOrderLogo) {
		this.quickOrderLogo = quickOrderLogo;
	}
	public int getQuickSupportPayType() {
		return quickSupportPayType;
	}
	public void setQuickSupportPayType(int quickSupportPayType) {
		this.quickSupportPayType = quickSupportPayType;
	}
	public String getDiscountUseInstruction() {
		return discountUseInstruction;
	}
	public void setDiscountUseInstruction(String discountUseInstruction) {
		this.discountUseInstruction = discountUseInstruction;
	}

	public int getParkBusinessType() {
		return parkBusinessType;
	}
	public void setParkBusinessType(int parkBusinessType) {
		this.parkBusinessType = parkBusinessType;
	}
	public String getSoftwareEdition() {
		return softwareEdition;
	}
	public void setSoftwareEdition(String softwareEdition) {
		this.softwareEdition = softwareEdition;
	}

  public int getAliWebPayAccountID() {
      return aliWebPayAccountID;
  }

  public void setAliWebPayAccountID(int aliWebPayAccountID) {
      this.aliWebPayAccountID = aliWebPayAccountID;
  }
	public String getDiscountDesc() {
		return discountDesc;
	}
	public void setDiscountDesc(String discountDesc) {
		this.discountDesc = discountDesc;
	}
	public int getSpaceDelayOvertimeBeginType() {
		return spaceDelayOvertimeBeginType;
	}
	public void setSpaceDelayOvertimeBeginType(int spaceDelayOvertimeBeginType) {
		this.spaceDelayOvertimeBeginType = spaceDelayOvertimeBeginType;
	}
	/**
	 * userGroupID is a single int, whereas operateUnitUserGroupID is a String described as a list.
	 * Matching one against the other needs parsing outside this class.
	 */
	public int getUserGroupID() {
		return userGroupID;
	}
	public void setUserGroupID(int userGroupID) {
		this.userGroupID = userGroupID;
	}
	public double getDayMoneyCeiling() {
		return dayMoneyCeiling;
	}
	public void setDayMoneyCeiling(double dayMoneyCeiling) {
		this.dayMoneyCeiling = dayMoneyCeiling;
	}
	public String getChargeStandardName() {
		return chargeStandardName;
	}
	public void setChargeStandardName(String chargeStandardName) {
		this.chargeStandardName = chargeStandardName;
	}
	public String getVerifyIP() {
		return verifyIP;
	}
	public void setVerifyIP(String verifyIP) {
		this.verifyIP = verifyIP;
	}
	public int getTagColor() {
		return tagColor;
	}
	public void setTagColor(int tagColor) {
		this.tagColor = tagColor;
	}
	public String getCloudVerticalPlatformID() {
		return cloudVerticalPlatformID;
	}
	public void setCloudVerticalPlatformID(String cloudVerticalPlatformID) {
		this.cloudVerticalPlatformID = cloudVerticalPlatformID;
	}
  public int getCityID() {
      return cityID;
  }
  public void setCityID(int cityID) {
      this.cityID = cityID;
  }
  public int getProvinceID() {
      return provinceID;
  }
  public void setProvinceID(int provinceID) {
      this.provinceID = provinceID;
  }
	public int getPredictedIdleSpace() {
		return predictedIdleSpace;
	}
	public void setPredictedIdleSpace(int predictedIdleSpace) {
		this.predictedIdleSpace = predictedIdleSpace;
	}
	/**
	 * walkDistance, walkTime, driveDistance and driveTime are plain ints that the class never
	 * fills itself. They stay 0 until a caller sets them.
	 */
	public int getWalkDistance() {
		return walkDistance;
	}
	public void setWalkDistance(int walkDistance) {
		this.walkDistance = walkDistance;
	}
	public int getWalkTime() {
		return walkTime;
	}
	public void setWalkTime(int walkTime) {
		this.walkTime = walkTime;
	}
	public int getDriveDistance() {
		return driveDistance;
	}
	public void setDriveDistance(int driveDistance) {
		this.driveDistance = driveDistance;
	}
	public int getDriveTime() {
		return driveTime;
	}
	public void setDriveTime(int driveTime) {
		this.driveTime = driveTime;
	}
	public int getProjectStatus() {
		return projectStatus;
	}
	public void setProjectStatus(int projectStatus) {
		this.projectStatus = projectStatus;
	}
	public int getParkIsOnline() {
		return parkIsOnline;
	}
	public void setParkIsOnline(int parkIsOnline) {
		this.parkIsOnline = parkIsOnline;
	}
	public int getShareCount() {
		return shareCount;
	}
	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}
	public int getCanBookCount() {
		return canBookCount;
	}
	public void setCanBookCount(int canBookCount) {
		this.canBookCount = canBookCount;
	}
	/**
	 * Values outside the four modes listed on the field are stored without rejection. An unset
	 * value reads as 0.
	 */
	public int getSubscribeMode() {
		return subscribeMode;
	}
	public void setSubscribeMode(int subscribeMode) {
		this.subscribeMode = subscribeMode;
	}
	public int getChargingParkingSpaceCount() {
		return chargingParkingSpaceCount;
	}
	public void setChargingParkingSpaceCount(int chargingParkingSpaceCount) {
		this.chargingParkingSpaceCount = chargingParkingSpaceCount;
	}
	public String getChargeInterfaceInstruction() {
		return chargeInterfaceInstruction;
	}

	public void setChargeInterfaceInstruction(String chargeInterfaceInstruction) {
		this.chargeInterfaceInstruction = chargeInterfaceInstruction;
	}

	/**
	 * score is a double stored as given; the setter enforces no range.
	 */
	public double getScore() {
		return score;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public String getOperateUnitUserGroupID() {
		return operateUnitUserGroupID;
	}
	public void setOperateUnitUserGroupID(String operateUnitUserGroupID) {
		this.operateUnitUserGroupID = operateUnitUserGroupID;
	}
	public int getIsOpenShare() {
		return isOpenShare;
	}
	public void setIsOpenShare(int isOpenShare) {
		this.isOpenShare = isOpenShare;
	}
	public String getMapurl() {
		return mapurl;
	}
	public void setMapurl(String mapurl) {
		this.mapurl = mapurl;
	}
	public String getMapsign() {
		return mapsign;
	}
	public void setMapsign(String mapsign) {
		this.mapsign = mapsign;
	}
	public String getConfig() {
		return config;
	}
	public void setConfig(String config) {
		this.config = config;
	}
	public int getIndoorsMapSwitch() {
		return indoorsMapSwitch;
	}
	public void setIndoorsMapSwitch(int indoorsMapSwitch) {
		this.indoorsMapSwitch = indoorsMapSwitch;
	}
	/**
	 * Returns 0.0 until initGDPos or setLongitude has run.
	 */
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	/**
	 * 转换高德坐标
	 */
	public void initGDPos(){
		// The Baidu pair is handed over in x, y order. The result is read by index, so it must
		// hold at least two elements, or the next line throws ArrayIndexOutOfBoundsException.
		double []doubles = PosUtil.bdToGaoDe(coordinateX, coordinateY);
		// Element 0 becomes longitude, so the x side of the pair maps to longitude.
		longitude = doubles[0];
		// Element 1 becomes latitude. gouldCoordinateX and gouldCoordinateY keep their previous
		// values.
		latitude = doubles[1];
	}
}
