/*
 * Keeps one day's exam results as a Java-serialized object: one float and twenty-one nullable code
 * lists, each set and read only by its plain setter and getter. The lists are returned as stored,
 * so a caller that edits one edits this object. Emptiness is decided in two groups that can be
 * tested apart, and isEmpty joins them. DayRecord relies on isEmpty to decide whether the exams
 * count as a logged signal.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Pregnancy exams of one day. Each exam holds the codes of its checked result options; beta-HCG
 * is a measured value (0 when not entered). The common exams are beta-HCG and the eleven routine
 * exams; the additional ones are the rest, in the order the exams screen saves them.
 */
public class Exams implements Serializable {
    /**
     * Fixed at 1 so that blobs saved earlier still load. Java serialization leaves a field that is
     * missing from the stream at its default, so a newly added exam list loads as null from old
     * rows.
     */
    static final long serialVersionUID = 1;

    /**
     * 0 by default, and any value at or below 0 counts as not entered.
     */
    float betaHCG;
    /**
     * Each list holds the codes of the checked options; null and an empty list both mean the exam
     * was not recorded.
     */
    List<Integer> bloodType;
    List<Integer> rhesusFactor;
    List<Integer> hemogram;
    List<Integer> bloodPressure;
    List<Integer> aids;
    List<Integer> rubella;
    List<Integer> hepatitis;
    List<Integer> cytomegalovirus;
    List<Integer> toxoplasmose;
    List<Integer> syphilis;
    List<Integer> urinaryInfection;
    List<Integer> amniocentesis;
    List<Integer> papanicolaou;
    List<Integer> streptococcusB;
    List<Integer> feces;
    List<Integer> echocardiography;
    List<Integer> dopplerVelocimetry;
    List<Integer> biopsyVilocorial;
    List<Integer> bloodSugar;
    List<Integer> profileFetalBiophysical;
    /**
     * Named PCR in capitals, which is also its JSON key and the name that getPCR and setPCR
     * mirror.
     */
    List<Integer> PCR;

    /**
     * Leaves every list null and betaHCG at 0, so a fresh object is empty.
     */
    public Exams() {
    }

    public float getBetaHCG() {
        return betaHCG;
    }

    public void setBetaHCG(float betaHCG) {
        this.betaHCG = betaHCG;
    }

    public List<Integer> getBloodType() {
        return bloodType;
    }

    public void setBloodType(List<Integer> bloodType) {
        this.bloodType = bloodType;
    }

    public List<Integer> getRhesusFactor() {
        return rhesusFactor;
    }

    public void setRhesusFactor(List<Integer> rhesusFactor) {
        this.rhesusFactor = rhesusFactor;
    }

    public List<Integer> getHemogram() {
        return hemogram;
    }

    public void setHemogram(List<Integer> hemogram) {
        this.hemogram = hemogram;
    }

    public List<Integer> getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(List<Integer> bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public List<Integer> getAids() {
        return aids;
    }

    public void setAids(List<Integer> aids) {
        this.aids = aids;
    }

    public List<Integer> getRubella() {
        return rubella;
    }

    public void setRubella(List<Integer> rubella) {
        this.rubella = rubella;
    }

    public List<Integer> getHepatitis() {
        return hepatitis;
    }

    public void setHepatitis(List<Integer> hepatitis) {
        this.hepatitis = hepatitis;
    }

    public List<Integer> getCytomegalovirus() {
        return cytomegalovirus;
    }

    public void setCytomegalovirus(List<Integer> cytomegalovirus) {
        this.cytomegalovirus = cytomegalovirus;
    }

    public List<Integer> getToxoplasmose() {
        return toxoplasmose;
    }

    public void setToxoplasmose(List<Integer> toxoplasmose) {
        this.toxoplasmose = toxoplasmose;
    }

    public List<Integer> getSyphilis() {
        return syphilis;
    }

    public void setSyphilis(List<Integer> syphilis) {
        this.syphilis = syphilis;
    }

    public List<Integer> getUrinaryInfection() {
        return urinaryInfection;
    }

    public void setUrinaryInfection(List<Integer> urinaryInfection) {
        this.urinaryInfection = urinaryInfection;
    }

    public List<Integer> getAmniocentesis() {
        return amniocentesis;
    }

    public void setAmniocentesis(List<Integer> amniocentesis) {
        this.amniocentesis = amniocentesis;
    }

    public List<Integer> getPapanicolaou() {
        return papanicolaou;
    }

    public void setPapanicolaou(List<Integer> papanicolaou) {
        this.papanicolaou = papanicolaou;
    }

    public List<Integer> getStreptococcusB() {
        return streptococcusB;
    }

    public void setStreptococcusB(List<Integer> streptococcusB) {
        this.streptococcusB = streptococcusB;
    }

    public List<Integer> getFeces() {
        return feces;
    }

    public void setFeces(List<Integer> feces) {
        this.feces = feces;
    }

    public List<Integer> getEchocardiography() {
        return echocardiography;
    }

    public void setEchocardiography(List<Integer> echocardiography) {
        this.echocardiography = echocardiography;
    }

    public List<Integer> getDopplerVelocimetry() {
        return dopplerVelocimetry;
    }

    public void setDopplerVelocimetry(List<Integer> dopplerVelocimetry) {
        this.dopplerVelocimetry = dopplerVelocimetry;
    }

    public List<Integer> getBiopsyVilocorial() {
        return biopsyVilocorial;
    }

    public void setBiopsyVilocorial(List<Integer> biopsyVilocorial) {
        this.biopsyVilocorial = biopsyVilocorial;
    }

    public List<Integer> getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(List<Integer> bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public List<Integer> getProfileFetalBiophysical() {
        return profileFetalBiophysical;
    }

    public void setProfileFetalBiophysical(List<Integer> profileFetalBiophysical) {
        this.profileFetalBiophysical = profileFetalBiophysical;
    }

    public List<Integer> getPCR() {
        return PCR;
    }

    public void setPCR(List<Integer> PCR) {
        this.PCR = PCR;
    }

    public boolean isCommonExamsEmpty() {
        // Needs all twelve parts unset. For example, betaHCG 12.5 with every list null gives
        // false, and so does betaHCG 0 with bloodType [1].
        return betaHCG <= 0f
                && isEmpty(bloodType)
                && isEmpty(rhesusFactor)
                && isEmpty(hemogram)
                && isEmpty(bloodPressure)
                && isEmpty(aids)
                && isEmpty(rubella)
                && isEmpty(hepatitis)
                && isEmpty(cytomegalovirus)
                && isEmpty(toxoplasmose)
                && isEmpty(syphilis)
                && isEmpty(urinaryInfection);
    }

    public boolean isAdditionalExamsEmpty() {
        // Covers the ten remaining lists; betaHCG plays no part here.
        return isEmpty(amniocentesis)
                && isEmpty(papanicolaou)
                && isEmpty(streptococcusB)
                && isEmpty(feces)
                && isEmpty(echocardiography)
                && isEmpty(dopplerVelocimetry)
                && isEmpty(biopsyVilocorial)
                && isEmpty(bloodSugar)
                && isEmpty(profileFetalBiophysical)
                && isEmpty(PCR);
    }

    public boolean isEmpty() {
        // Both groups must be empty, so one entry in any of the 21 lists, or a positive betaHCG,
        // makes the exams non-empty.
        return isCommonExamsEmpty() && isAdditionalExamsEmpty();
    }

    /**
     * Shared null-or-empty test; a list [0] counts as filled, since only its size is checked.
     */
    private static boolean isEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }
}
