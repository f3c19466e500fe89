/*
 * Stores thirty values, mostly Strings plus one Object and two ints, each with exactly one getter
 * and one setter and no other logic. Field declarations are scattered between the accessors, which
 * Java allows because member order does not affect access. Setters keep values unchecked, so nulls
 * and any int are accepted. Unset Strings read as null and the two ints as 0, and no method reads
 * one field to produce another.
 */
package com.example.librarycore.bean;

public class FindinfoBean {
    private String realName;
    private String userid;
    private String userMp;
    private String idPositive;
    private String userRq;

    public String getUserRq() {
        return userRq;
    }

    public void setUserRq(String userRq) {
        this.userRq = userRq;
    }

    /**
     * creditcode alone is typed Object, so it can hold a value of any type. A caller must check
     * the runtime type with instanceof before casting, or a ClassCastException follows.
     */
    public Object getCreditcode() {
        return creditcode;
    }

    public void setCreditcode(Object creditcode) {
        this.creditcode = creditcode;
    }

    public String getEntLicense() {
        return entLicense;
    }

    public void setEntLicense(String entLicense) {
        this.entLicense = entLicense;
    }

    private Object creditcode;
    private String entLicense;

    public String getContactnumber() {
        return contactnumber;
    }

    public void setContactnumber(String contactnumber) {
        this.contactnumber = contactnumber;
    }

    private String contactnumber;

    /**
     * userAuth is an int while userAuth2 further down is a String, so the two are not
     * interchangeable, and an unset userAuth reads as 0 rather than null.
     */
    public int getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(int userAuth) {
        this.userAuth = userAuth;
    }

    private int userAuth;

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    private String qualificationCertificate;
    public String getCompanynumber() {
        return companynumber;
    }

    public void setCompanynumber(String companynumber) {
        this.companynumber = companynumber;
    }

    private String companynumber;
    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    private String idNumber;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPermrt() {
        return permrt;
    }

    public void setPermrt(String permrt) {
        this.permrt = permrt;
    }

    private String permrt;

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    private String userHead;

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    private int identityType;

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    private String provincename;

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    private String legalPerson;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    private String enterpriseName;

    public String getTranspermit() {
        return Transpermit;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment writes the field. A parameter spelled exactly Transpermit would shadow the field,
     * assign to itself and leave the field unchanged.
     */
    public void setTranspermit(String transpermit) {
        Transpermit = transpermit;
    }

    private String Transpermit;

    public String getCysVehicleRelationAuth() {
        return cysVehicleRelationAuth;
    }

    public void setCysVehicleRelationAuth(String cysVehicleRelationAuth) {
        this.cysVehicleRelationAuth = cysVehicleRelationAuth;
    }

    private String cysVehicleRelationAuth;

    public String getIdOpposite() {
        return idOpposite;
    }

    public void setIdOpposite(String idOpposite) {
        this.idOpposite = idOpposite;
    }

    private String idOpposite;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public String getUserMp() {
        return userMp;
    }

    public void setUserMp(String userMp) {
        this.userMp = userMp;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String sex;
    private String cityname;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUserAuth2() {
        return userAuth2;
    }

    public void setUserAuth2(String userAuth2) {
        this.userAuth2 = userAuth2;
    }

    private String userAuth2;

    public String getDriversAuth() {
        return driversAuth;
    }

    public void setDriversAuth(String driversAuth) {
        this.driversAuth = driversAuth;
    }

    private String driversAuth;

    /**
     * Introspection of getTUsrbankcardAuth gives property name TUsrbankcardAuth, since its first
     * two letters are capitals, whereas the field is tUsrbankcardAuth. Tools matching by field
     * name and by property name therefore see different keys.
     */
    public String getTUsrbankcardAuth() {
        return tUsrbankcardAuth;
    }

    public void setTUsrbankcardAuth(String tUsrbankcardAuth) {
        this.tUsrbankcardAuth = tUsrbankcardAuth;
    }

    private String tUsrbankcardAuth;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdPositive() {
        return idPositive;
    }

    public void setIdPositive(String idPositive) {
        this.idPositive = idPositive;
    }

    public String getBankPwb() {
        return bankPwb;
    }

    public void setBankPwb(String bankPwb) {
        this.bankPwb = bankPwb;
    }

    private String bankPwb;
    private String TranspermitNumber;

    public String getTranspermitNumber() {
        return TranspermitNumber;
    }

    /**
     * Same case-only difference as setTranspermit: the unqualified assignment reaches the field
     * only because the parameter starts lowercase.
     */
    public void setTranspermitNumber(String transpermitNumber) {
        TranspermitNumber = transpermitNumber;
    }

    public String getAreanoname() {
        return areanoname;
    }

    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }

    /**
     * Declared last but, like every field here, null until its setter is called.
     */
    private String areanoname;
}
