/*
 * Holds a topic's id and display name as strings; TopicAdapter shows the name and forwards the id
 * as TOPICID.
 */
package model;

/**
 * One row of MST_Topic.
 */
public class Topic {
    private String topicId;
    private String topicName;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
