/*
 * Mutable record of a driver's identity, licence, qualification and tax details: mostly Strings
 * plus four ints, each reachable only through a plain getter and setter. Province, city and area
 * are each held twice, as an int id and as a String name. The two halves are written by separate
 * setters with no cross-check, so they agree only if the caller sets both from the same source.
 * Nothing is parsed or validated: dates, codes and image references are kept as the text given,
 * and unset fields read null or 0.
 */
package com.example.librarycore.bean;

public class DriverDetailsBean {
    private String realName;//司机姓名
    private String idtypecode;//证件类型Code
    private String idNumber;//证件号码
    private String address;//住址
    private String issuingauthority;//签发机关
    /**
     * Start and end of validity are independent strings. Nothing compares them or parses them as
     * dates, so an end earlier than the start, or any free text, is accepted.
     */
    private String startingtimeofidcard;//证件起始日期
    private String deadlineofidcard;//证件终止日期
    private String chushengTime;//出生日期
    /**
     * An unset id reads 0, which cannot be told apart from an explicit 0 id.
     */
    private int Provinceid;//身份证户籍省份
    private String provincename;//身份证户籍省份
    private int Cityid;//身份证户籍城市
    private String cityname;//身份证户籍城市
    private int Areano;//身份证户籍区域
    private String areanoname;//身份证户籍区域
    /**
     * Kept as a String, so nothing checks it against the two codes in the note. Null, an empty
     * string or any other text is stored as is.
     */
    private String sex;//身份证性别 0女1男
    private String driversLicense;//驾驶证
    /**
     * An int, so a status that was never set reads 0.
     */
    private int taxpayerstatus;//纳税状态
    private String taxpayeridentificationnumber;//纳税人识别号
    private String qualification;//资格证
    private String qualificationcertificateendtime;//资格证到期时间
    private String qualificationcertificatestarttime;//资格证有效期开始
    private String practitionersNo;//从业资格证号
    /**
     * The code and its display name are set by different setters, so changing one leaves the other
     * stale.
     */
    private String driversLicenseNo;//准驾车型Code
    private String vechilecType;//准驾车型名称


    private String idPositive;//身份证正面
    private String idOpposite;//身份证反面
    /**
     * Like the ID card dates, this pair is stored as unchecked text with no ordering between issue
     * and expiry.
     */
    private String licenseissued;//证券签发日期
    private String licensedeadline;//证券到期日期
    /**
     * The user identifier is kept as text, unlike the int region ids above.
     */
    private String userid;
    private String userMp;
    private String corporatename;//法人姓名
    private String registrationclassification;//注册分类
    private String userHead;//用户头像
    private String nameoftaxpayer;//纳税人名称
    private String industrytype;//行业类型code
    private String practitionersImage;//压缩包下载地址
    private String jzdAddress;//纳税人经验地址

    public String getJzdAddress() {
        return jzdAddress;
    }

    public void setJzdAddress(String jzdAddress) {
        this.jzdAddress = jzdAddress;
    }

    public String getLicenseissued() {
        return licenseissued;
    }

    public void setLicenseissued(String licenseissued) {
        this.licenseissued = licenseissued;
    }

    public String getLicensedeadline() {
        return licensedeadline;
    }

    public void setLicensedeadline(String licensedeadline) {
        this.licensedeadline = licensedeadline;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getQualificationcertificatestarttime() {
        return qualificationcertificatestarttime;
    }

    /**
     * Independent of the end-time field. Nothing orders the two dates or rejects an empty value.
     */
    public void setQualificationcertificatestarttime(String qualificationcertificatestarttime) {
        this.qualificationcertificatestarttime = qualificationcertificatestarttime;
    }

    public int getAreano() {
        return Areano;
    }

    /**
     * The parameter differs from the field Areano only in case, so the bare assignment writes the
     * field. Renaming the parameter to Areano would turn this line into a self-assignment.
     */
    public void setAreano(int areano) {
        Areano = areano;
    }

    public String getDeadlineofidcard() {
        return deadlineofidcard;
    }

    public void setDeadlineofidcard(String deadlineofidcard) {
        this.deadlineofidcard = deadlineofidcard;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getIdtypecode() {
        return idtypecode;
    }

    public void setIdtypecode(String idtypecode) {
        this.idtypecode = idtypecode;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getDriversLicenseNo() {
        return driversLicenseNo;
    }

    public void setDriversLicenseNo(String driversLicenseNo) {
        this.driversLicenseNo = driversLicenseNo;
    }

    public String getIdOpposite() {
        return idOpposite;
    }

    public void setIdOpposite(String idOpposite) {
        this.idOpposite = idOpposite;
    }

    public String getTaxpayeridentificationnumber() {
        return taxpayeridentificationnumber;
    }

    public void setTaxpayeridentificationnumber(String taxpayeridentificationnumber) {
        this.taxpayeridentificationnumber = taxpayeridentificationnumber;
    }

    public String getIndustrytype() {
        return industrytype;
    }

    public void setIndustrytype(String industrytype) {
        this.industrytype = industrytype;
    }

    public String getNameoftaxpayer() {
        return nameoftaxpayer;
    }

    public void setNameoftaxpayer(String nameoftaxpayer) {
        this.nameoftaxpayer = nameoftaxpayer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChushengTime() {
        return chushengTime;
    }

    public void setChushengTime(String chushengTime) {
        this.chushengTime = chushengTime;
    }

    public String getUserMp() {
        return userMp;
    }

    public void setUserMp(String userMp) {
        this.userMp = userMp;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getIssuingauthority() {
        return issuingauthority;
    }

    public void setIssuingauthority(String issuingauthority) {
        this.issuingauthority = issuingauthority;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVechilecType() {
        return vechilecType;
    }

    public void setVechilecType(String vechilecType) {
        this.vechilecType = vechilecType;
    }

    public String getPractitionersImage() {
        return practitionersImage;
    }

    public void setPractitionersImage(String practitionersImage) {
        this.practitionersImage = practitionersImage;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public void setDriversLicense(String driversLicense) {
        this.driversLicense = driversLicense;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getIdPositive() {
        return idPositive;
    }

    public void setIdPositive(String idPositive) {
        this.idPositive = idPositive;
    }

    public int getProvinceid() {
        return Provinceid;
    }

    /**
     * Follows the same case-only naming as setAreano, so the same rule about renaming the
     * parameter applies.
     */
    public void setProvinceid(int provinceid) {
        Provinceid = provinceid;
    }

    public int getTaxpayerstatus() {
        return taxpayerstatus;
    }

    /**
     * Accepts any int. No set of allowed status codes is enforced here.
     */
    public void setTaxpayerstatus(int taxpayerstatus) {
        this.taxpayerstatus = taxpayerstatus;
    }

    public int getCityid() {
        return Cityid;
    }

    /**
     * Writes only the city id. cityname is untouched, so the caller must update it too to keep the
     * pair aligned.
     */
    public void setCityid(int cityid) {
        Cityid = cityid;
    }

    public String getStartingtimeofidcard() {
        return startingtimeofidcard;
    }

    public void setStartingtimeofidcard(String startingtimeofidcard) {
        this.startingtimeofidcard = startingtimeofidcard;
    }

    public String getRegistrationclassification() {
        return registrationclassification;
    }

    public void setRegistrationclassification(String registrationclassification) {
        this.registrationclassification = registrationclassification;
    }

    public String getQualificationcertificateendtime() {
        return qualificationcertificateendtime;
    }

    public void setQualificationcertificateendtime(String qualificationcertificateendtime) {
        this.qualificationcertificateendtime = qualificationcertificateendtime;
    }

    public String getPractitionersNo() {
        return practitionersNo;
    }

    public void setPractitionersNo(String practitionersNo) {
        this.practitionersNo = practitionersNo;
    }

    public String getAreanoname() {
        return areanoname;
    }

    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }

    public String getCorporatename() {
        return corporatename;
    }

    /**
     * Accepts null, which clears the stored name. Like every setter here, it keeps no earlier
     * value.
     */
    public void setCorporatename(String corporatename) {
        this.corporatename = corporatename;
    }
}
