package com.synoLio.Series24.fragment;

/**
 * Posted on the default EventBus to open a screen; FragmentOrganizer picks the fragment by type
 * and hands it the id as its primary argument.
 */
public class FragmentEvent {

    /**
     * FragmentOrganizer picks the screen to open by this type.
     */
    public enum Type {
        EXAMS, ABOUT_US, ABOUT_AUTHOR, QUESTION, SCHOOLS, EXAM_RESULT, WRONG_QUESTIONS, QUESTION_OF_DAY
    }

    private Type type;
    /**
     * Stays null unless setId is called.
     */
    private String id;
    private Object data;

    public FragmentEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getData() {
        return data;
    }
}
