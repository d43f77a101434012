/*
 * RegisterDictionaryEntity holds seven nullable lists, each with its own nested code-and-name
 * type, so any dictionary may be absent and callers must handle null before filling a picker.
 */
package com.pelvavex.redcamp.model.data

/**
 * 注册与党员信息用的字典：每项为编码与名称，选择器显示名称
 */
data class RegisterDictionaryEntity(
    val NATION: List<MyNATION>? = null,
    val ADMINISTRATIVE_LEVEL: List<ADMINISTRATIVELEVEL>? = null,
    val POLICITAL_STATUS: List<POLICITALSTATUS>? = null,
    val JOB: List<MyJOB>? = null,
    val ORGANIZATION_RELATION: List<ORGANIZATIONRELATION>? = null,
    val EDUCATION: List<MyEDUCATION>? = null,
    val POSITION_STATUS: List<MyPOSITIONSTATUS>? = null
) {
    /**
     * Every nested type overrides toString to return only name, so a picker that shows the object
     * lists the name while code stays available on the selected item.
     */
    data class MyNATION(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    data class ADMINISTRATIVELEVEL(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    data class POLICITALSTATUS(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    data class MyJOB(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    data class ORGANIZATIONRELATION(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    data class MyEDUCATION(val code: String = "", val name: String = "") {
        override fun toString() = name
    }

    /**
     * Each nested type is a distinct data class, so entries with equal code and name are equal
     * only within the same type.
     */
    data class MyPOSITIONSTATUS(val code: String = "", val name: String = "") {
        override fun toString() = name
    }
}
