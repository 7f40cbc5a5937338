/*
 * Plain holder for one multiple-choice question: the question text, four option strings and the
 * answer. Each field has a getter and setter with no checks, so any field stays null until it is
 * set.
 */
package com.obnotro.arithmeticandreasoning;

/**
 * One question read from a JSON asset: its text, the four options and the answer.
 */
public class Quetions {
    private String question;
    /**
     * Nothing in this class ties the answer to one of the four option fields; any string is
     * accepted.
     */
    private String answer;
    private String optiona;
    private String optionb;
    private String optionc;
    private String optiond;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptiona() {
        return optiona;
    }

    public void setOptiona(String optiona) {
        this.optiona = optiona;
    }

    public String getOptionb() {
        return optionb;
    }

    public void setOptionb(String optionb) {
        this.optionb = optionb;
    }

    public String getOptionc() {
        return optionc;
    }

    public void setOptionc(String optionc) {
        this.optionc = optionc;
    }

    public String getOptiond() {
        return optiond;
    }

    public void setOptiond(String optiond) {
        this.optiond = optiond;
    }
}
