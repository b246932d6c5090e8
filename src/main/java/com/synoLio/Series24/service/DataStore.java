/*
 * Keeps the exam catalogue and per-answer progress in one process-wide instance backed by Prefs.
 * loadExams must run first. It reads the stored list of wrongly answered questions, then the
 * cached exam model, or the bundled JSON asset when the cache is missing or its version differs,
 * and then adds question counts and reorders the exams. Many later methods use the in-memory
 * dataBaseModel and treat the exam at index 0 as the wrong-question pseudo-exam, whose questions
 * follow questionsGotWrong. Answer progress lives in Prefs keys built as
 * examId_questionId_answerId plus a suffix; updateAnswerState writes them, while isAnswerSelected,
 * resetExam and examResult read or clear them.
 */
package com.synoLio.Series24.service;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series24.Constants;
import com.synoLio.Series24.R;
import com.synoLio.Series24.Series24Application;
import com.synoLio.Series24.model.ExamResult;
import com.synoLio.Series24.model.databaseModel.Answer;
import com.synoLio.Series24.model.databaseModel.DataBaseModel;
import com.synoLio.Series24.model.databaseModel.DataBaseVersion;
import com.synoLio.Series24.model.databaseModel.Exam;
import com.synoLio.Series24.model.databaseModel.Question;
import com.synoLio.Series24.service.event.ExplanationDialogEvent;
import com.synoLio.Series24.util.AlphanumComparator;
import com.synoLio.Series24.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DataStore
{
    private static final String TAG = "Data Store";
    /**
     * Suffix for the boolean key examId+suffix that marks an exam as started; updateAnswerState
     * sets it and resetExam sets it back to false.
     */
    public static final String EXAM_IN_PROGRESS = "examInProgress";
    /**
     * Suffix on answer keys that updateAnswerState sets only for correct answers given with
     * wrongQuestionRemoval on; examResult counts these.
     */
    public static final String FIRST_SELECTED_ANSWER = "firstSelectedAnswer";
    public static final String SELECTED_ANSWER = "selectedAnswer";
    public static final String LAST_SELECTED_QUESTION = "lastSelectedQuestion";
    public static final String LAST_SELECTED_QUESTION_FROM_QIGW = "lastSelectedQuestionFromQIGW";
    public static final String EXAM_NAME_START_WITH_GENERAL_FREE = "General Free";
    public static final String EXAM_NAME_START_WITH_STATE_BOARD = "Series 24 Exam";
    /**
     * Created on the first getInstance call and then reused.
     */
    private static DataStore instance;
    private DataBaseModel dataBaseModel;
    /**
     * Wrongly answered questions, persisted as JSON under Constants.WRONG_QUESTIONS and also
     * placed in exam 0's question list.
     */
    private List<Question> questionsGotWrong;
    /**
     * Questions answered correctly in wrong-question mode, held in memory until
     * removeWrongQuestions drops them from questionsGotWrong.
     */
    private List<Question> wrongQuestionForRemoval = new ArrayList<>();

    public static DataStore getInstance()
    {
        if(instance == null)
        {
            instance = new DataStore();
        }
        return instance;
    }

    private DataStore()
    {
    }

    /**
     * Wrong questions are read first because getDataBaseFromSharedPreferences puts them into exam
     * 0. A null model means there was no cache or the versions differed, so only then is the asset
     * parsed and the pseudo-exam added, which also saves it into the cache.
     */
    public void loadExams()
    {
        questionsGotWrong = readAllWrongQuestions();
        dataBaseModel = getDataBaseFromSharedPreferences();
        if(dataBaseModel == null)
        {
            dataBaseModel = getDataBaseFromJson();
            addWrongQuestionExam();
        }
        addQuestionCountToExam();
        orderExams();
    }

    public DataBaseModel getDataBaseModel() {
        return dataBaseModel;
    }

    /**
     * Parses the bundled asset, caches it as JSON and records its version, so the next cache read
     * finds matching versions and uses the cache.
     */
    private DataBaseModel getDataBaseFromJson()
    {

        String dataBase = Util.loadJSONFromAsset(Constants.DATABASE_JSON_NAME);
        Gson gson = new Gson();
        DataBaseModel  dataBaseModel = gson.fromJson(dataBase, DataBaseModel.class);
        if(dataBaseModel != null)
        {
            saveDatabaseModel(dataBaseModel);
            Prefs.putInt(Constants.DATABASE_JSON_LAST_VERSION, dataBaseModel.getVersionNumber());
        }
        return dataBaseModel;
    }

    /**
     * Parses the same asset only for its version number; each cache read calls it to detect a
     * changed bundled database.
     */
    private int getDatabaseVersion(){
        String jsonDataBase = Util.loadJSONFromAsset(Constants.DATABASE_JSON_NAME);
        Gson gson = new Gson();
        DataBaseVersion db = gson.fromJson(jsonDataBase, DataBaseVersion.class);
        return db.getVersionNumber();
    }

    private void saveDatabaseModel(DataBaseModel dataBaseModel)
    {
        Prefs.putString(Constants.DATABASE_KEY,new Gson().toJson(dataBaseModel, DataBaseModel.class));
        this.dataBaseModel = dataBaseModel;
    }

    /**
     * Returns null when nothing is cached. When the stored version (-1 if never saved) differs
     * from the asset's version, it wipes every pref, including answer progress and wrong
     * questions, and returns null so loadExams rebuilds from the asset.
     */
    private DataBaseModel getDataBaseFromSharedPreferences()
    {
        DataBaseModel  dataBaseModel = null;
        String dataBase  = Prefs.getString(Constants.DATABASE_KEY,null);
        if(dataBase != null)
        {
            Gson gson = new Gson();
            int db_json_version = Prefs.getInt(Constants.DATABASE_JSON_LAST_VERSION, -1);
            if(db_json_version != getDatabaseVersion()){
                deleteAllFromSharedPreferences();
                return null;
            }
            dataBaseModel  = gson.fromJson(dataBase, DataBaseModel.class);

            // The cached copy of the pseudo-exam's questions is replaced with the separately
            // persisted wrong-question list, which addWrongQuestion and removeWrongQuestions keep
            // up to date.
            if(dataBaseModel.getExams().get(0).getRemoteId() == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID)
            {
                dataBaseModel.getExams().get(0).setQuestions(questionsGotWrong);
            }
        }

        return dataBaseModel;
    }

    /**
     * Sets each exam's count by walking its question list, which gives the same number as the
     * list's size.
     */
    private void addQuestionCountToExam()
    {
        if(dataBaseModel != null && dataBaseModel.getExams() != null) {
            for (int i = 0; i < dataBaseModel.getExams().size(); i++) {
                int count = 0;
                for (Question question : dataBaseModel.getExams().get(i).getQuestions()) {
                    count++;
                }
                dataBaseModel.getExams().get(i).setQuestionCount(count);
            }
        }
    }

    /**
     * Returns the questions of the first exam with this remote id, or null when none matches.
     */
    public List<Question> getQuestionsForExams(int examId)
    {
        for (Exam exam : dataBaseModel.getExams())
        {
            if(exam.getRemoteId() == examId)
            {
                return exam.getQuestions();
            }
        }
            return null;
    }

    /**
     * Matches purchase ids ignoring case, skips exams without one, and returns the first match's
     * remote id, or -1 when none matches.
     */
    public int getExamIdByPurchaseId(String purchaseId)
    {
        for (Exam exam : dataBaseModel.getExams())
        {
            if(exam.getTestPurchaseId() != null) {
                if (exam.getTestPurchaseId().equalsIgnoreCase(purchaseId)) {
                    return exam.getRemoteId();
                }
            }
        }

        return -1;
    }

    /**
     * Drops every wrong question whose remote id equals that of any queued question, then updates
     * exam 0, empties the queue and persists the list. Example: wrong ids [4, 7, 9] with 7 queued
     * leave [4, 9] and a count of 2.
     */
    public void removeWrongQuestions()
    {
        List<Question> questionsToRemove = new ArrayList<>();
        for(Question question : questionsGotWrong)
        {
            for(Question questionForRemove : wrongQuestionForRemoval)
            {
                if(question.getRemoteId() == questionForRemove.getRemoteId())
                {
                    questionsToRemove.add(question);
                }
            }
        }
        questionsGotWrong.removeAll(questionsToRemove);
        dataBaseModel.getExams().get(0).setQuestions(questionsGotWrong);
        dataBaseModel.getExams().get(0).setQuestionCount(questionsGotWrong.size());
        wrongQuestionForRemoval = new ArrayList<>();
        Prefs.putString(Constants.WRONG_QUESTIONS,new Gson().toJson(questionsGotWrong, new TypeToken<List<Question>>(){}.getType()));
    }

    public void addWrongQuestionForRemoval(Question question)
    {
        wrongQuestionForRemoval.add(question);
    }

    /**
     * Scans exams in list order, so after orderExams the pseudo-exam at index 0 is searched first,
     * and the first question with that id is returned.
     */
    public Question getQuestionById(int id)
    {
        if(dataBaseModel == null)
            return null;

        if(dataBaseModel.getExams() != null) {
            for (Exam exam : dataBaseModel.getExams())
            {
                for (Question question : exam.getQuestions())
                {
                    if(question.getRemoteId() == id)
                    {
                        return question;
                    }
                }

            }
        }

        return null;
    }

    /**
     * Returns an empty list when nothing is stored, so questionsGotWrong is not null after
     * loadExams.
     */
    private List<Question> readAllWrongQuestions()
    {
        String json = Prefs.getString(Constants.WRONG_QUESTIONS,null);
        if(json != null)
        {
            return new Gson().fromJson(json, new TypeToken<List<Question>>(){}.getType());
        }
        else
        {
            return new ArrayList<>();
        }
    }

    private void addWrongQuestionExam()
    {
        // pseudo-exam with id -2 that holds the questions answered wrong
        Exam wrongQuestionExam = new Exam();
        wrongQuestionExam.setRemoteId(Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID);
        wrongQuestionExam.setTestCategory(Series24Application.getInstance().getApplicationContext().getString(R.string.questionsIGotWrongTitle));
        wrongQuestionExam.setQuestions(questionsGotWrong);
        wrongQuestionExam.setQuestionCount(questionsGotWrong.size());
        // Inserted at index 0 and saved, so later cache loads and index-0 lookups find the
        // pseudo-exam.
        if(dataBaseModel != null && dataBaseModel.getExams() != null) {
            dataBaseModel.getExams().add(0, wrongQuestionExam);
            saveDatabaseModel(dataBaseModel);
        }
    }

    /**
     * Returns null when the model isn't loaded or no exam has this remote id.
     */
    public Exam getExam(int examId)
    {
        if(dataBaseModel == null)
            return null;

        if(dataBaseModel.getExams() != null)
        {
                for(Exam exam : dataBaseModel.getExams())
                {
                    if(exam.getRemoteId() == examId)
                    {
                        return exam;
                    }
                }
        }

        return null;
    }

    /**
     * Returns the test category of the first matching exam, or an empty string when none matches.
     */
    public String getExamName(int examId)
    {

        for(Exam exam : dataBaseModel.getExams())
        {
            if(exam.getRemoteId() == examId)
            {
                return exam.getTestCategory();
            }
        }

            return "";
    }


    /**
     * Marks each exam whose purchase id equals the SKU, ignoring case, then saves the whole model
     * so the flag outlasts a restart.
     */
    public void unlockExam(Purchase purchase)
    {
        for(Exam exam : dataBaseModel.getExams())
        {
            if(exam.getTestPurchaseId() != null) {

                if (exam.getTestPurchaseId().equalsIgnoreCase(purchase.getSku()))
                {
                    exam.setPurchased(true);
                }
            }
        }
        saveDatabaseModel(dataBaseModel);
    }

    /**
     * An exam is unlocked when any of the purchases matches; the model is saved once after all
     * exams are checked.
     */
    public void unlockExam(List<Purchase> purchases)
    {
        for(Exam exam : dataBaseModel.getExams())
        {
            if(exam.getTestPurchaseId() != null)
            {
                for (Purchase purchase : purchases)
                    if (exam.getTestPurchaseId().equalsIgnoreCase(purchase.getSku())) {
                        exam.setPurchased(true);
                    }
            }
        }
        saveDatabaseModel(dataBaseModel);
    }

    /**
     * Sets the flag on every exam except id -2; the model is not saved here, so the change stays
     * in memory until a later save.
     */
    public void unlockAllExams(boolean iSPurchased)
    {
        for(Exam exam : dataBaseModel.getExams())
        {
            if(exam.getRemoteId() != -2)
            {
                exam.setPurchased(iSPurchased);
            }
        }
    }

    /**
     * Merges by id. Example: wrong ids [5, 9] plus a new question 5 give the set {5, 9}, so there
     * is no duplicate, while a new question 3 gives three ids. The rebuilt order follows HashSet
     * iteration, not insertion order.
     */
    public void addWrongQuestion(Question question)
    {
        if(questionsGotWrong != null) {
            if (questionsGotWrong.size() > 0) {
                List<Integer> listOfId = new ArrayList<>();
                List<Question> newList = new ArrayList<>();
                for (Question q : questionsGotWrong) {
                    listOfId.add(q.getRemoteId());
                }
                listOfId.add(question.getRemoteId());
                HashSet<Integer> hashSet = new HashSet<>(listOfId);
                listOfId.clear();
                listOfId.addAll(hashSet);
                for (int id : listOfId) {
                    // Each id is resolved through getQuestionById, which searches exam 0 first.
                    // Ids that aren't found are dropped, and if none is found the old list stays
                    // as it was, without the new question.
                    Question foundQuestion = getQuestionById(id);
                    if (foundQuestion != null) {
                        newList.add(foundQuestion);
                    }
                }
                if (newList.size() > 0) {
                    questionsGotWrong.clear();
                    questionsGotWrong.addAll(newList);
                }
            } else {
                // With an empty list, the question is added directly, without a lookup.
                questionsGotWrong.add(question);
            }
            // Exam 0 and the stored JSON both get the new list, so the pseudo-exam and the next
            // start see it.
            dataBaseModel.getExams().get(0).setQuestions(questionsGotWrong);
            dataBaseModel.getExams().get(0).setQuestionCount(questionsGotWrong.size());
            Prefs.putString(Constants.WRONG_QUESTIONS, new Gson().toJson(questionsGotWrong, new TypeToken<List<Question>>() {
            }.getType()));
        }
    }

    public void resetExam(int examId)
    {
        // clear the stored answer state of this exam and the last selected question keys

        String examInProgressTag = examId + EXAM_IN_PROGRESS;
        Set<String> answerKeys = answerKeys(examId);

        Map<String, ?> keys = Prefs.getAll();


        // Keys are matched with contains. Both last-selected keys are removed for every exam, not
        // only examId, and keys ending in LAST_SELECTED_QUESTION_FROM_QIGW also match the
        // LAST_SELECTED_QUESTION check because that suffix begins with it.
        for(Map.Entry<String,?> entry : keys.entrySet())
        {
            if(entry.getKey().contains(examInProgressTag))
            {
                // The in-progress flag is set to false, not removed.
                Prefs.putBoolean(examInProgressTag, false);
            }

               if(answerKeys.contains(entry.getKey()))
               {

                   if(entry.getKey().contains(SELECTED_ANSWER))
                   {
                       Prefs.remove(entry.getKey());
                   }
                   if(entry.getKey().contains(FIRST_SELECTED_ANSWER))
                   {
                       Prefs.remove(entry.getKey());
                   }
               }
           if(entry.getKey().contains(LAST_SELECTED_QUESTION))
           {
               Prefs.remove(entry.getKey());
           }
           if(entry.getKey().contains(LAST_SELECTED_QUESTION_FROM_QIGW))
           {
               Prefs.remove(entry.getKey());
           }
        }
    }

    /**
     * Counts this exam's first-selected keys and removes each one as it is counted, so a second
     * call for the same exam returns 0 right answers until new answers are recorded. The total
     * comes from getExamQuestionsCount.
     */
    public ExamResult examResult(int examId)
    {
        int rightAnswers = 0;

        Set<String> answerKeys = answerKeys(examId);

        Map<String, ?> keys = Prefs.getAll();

        for(Map.Entry<String,?> entry : keys.entrySet())
           {
               if(answerKeys.contains(entry.getKey()))
               {
                    if(entry.getKey().contains(FIRST_SELECTED_ANSWER))
                    {
                        rightAnswers++;
                        Prefs.remove(entry.getKey());
                    }
               }
           }

        return new ExamResult(getExamQuestionsCount(examId), rightAnswers);

    }

    // the keys that updateAnswerState writes for the answers of this exam's questions
    private Set<String> answerKeys(int examId)
    {
        Set<String> answerKeys = new HashSet<>();
        for (Question question : getQuestionsForExams(examId))
        {
            for (Answer answer : question.getAnswers())
            {
                // Example: exam 3, question 17, answer 2 give "3_17_2selectedAnswer" and
                // "3_17_2firstSelectedAnswer", the same format that updateAnswerState and
                // isAnswerSelected build.
                String answerKey = examId + "_" + answer.getQuestionId() + "_" + answer.getAnswerId();
                answerKeys.add(answerKey + SELECTED_ANSWER);
                answerKeys.add(answerKey + FIRST_SELECTED_ANSWER);
            }
        }
        return answerKeys;
    }

    /**
     * Returns 0 when the model isn't loaded or no exam matches.
     */
    private int getExamQuestionsCount(int examId)
    {
        if(dataBaseModel == null)
            return 0;


        if(dataBaseModel.getExams() != null) {
            for(Exam exam : dataBaseModel.getExams())
            {
                if(examId == exam.getRemoteId())
                {
                    return exam.getQuestions().size();
                }
            }
        }

        return 0;
    }

    /**
     * Records one tapped answer: it updates the wrong-question lists in wrong-question mode,
     * remembers where the user stopped, and always marks the answer as selected and the exam as in
     * progress.
     */
    public void updateAnswerState(int examId, Answer answer, boolean wrongQuestionRemoval, Question question, int lastPosition, Context context)
    {
        String answerKey = examId + "_" + answer.getQuestionId() + "_" + answer.getAnswerId();
        String tagSelectedAnswer = answerKey + SELECTED_ANSWER;
        String tagExamInProgress = examId +EXAM_IN_PROGRESS;
        String tagCorrectAnswer = answerKey + FIRST_SELECTED_ANSWER;

        if(answer.isCorrectAnswer())
        {
            // Removal is only queued here and happens in removeWrongQuestions; tagCorrectAnswer is
            // the key examResult counts.
            if(wrongQuestionRemoval)
            {
                addWrongQuestionForRemoval(question);
                Prefs.putBoolean(tagCorrectAnswer, true);
            }
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_RIGHT_ANSWER,context);
        }
        else
        {
            if(wrongQuestionRemoval){
                // A new Question built from question is merged into the wrong list.
                addWrongQuestion(new Question(question));
            }
            // The event is posted on every wrong answer while this flag is unset; this method
            // never sets it.
            boolean isShown = Prefs.getBoolean(Constants.EXPLANATION_DIALOG_KEY, false);
            if(!isShown)
            {
                EventBus.getDefault().post(new ExplanationDialogEvent());
            }
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_WRONG_ANSWER,context);
            // In the pseudo-exam the question id is stored on wrong answers only; other exams
            // store lastPosition below for every answer.
            if(examId == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                Prefs.putInt(examId + LAST_SELECTED_QUESTION_FROM_QIGW, question.getRemoteId());
            }
        }

        if(examId != Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID)
        Prefs.putInt(examId +LAST_SELECTED_QUESTION,lastPosition);

        Prefs.putBoolean(tagSelectedAnswer,true);
        Prefs.putBoolean(tagExamInProgress,true);
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_ANSWER,context);
    }

    public boolean isAnswerSelected(int examId, Answer answer)
    {
        String answerKey = examId + "_" + answer.getQuestionId() + "_" + answer.getAnswerId();
        String tagSelectedAnswer = answerKey + SELECTED_ANSWER;

        return Prefs.getBoolean(tagSelectedAnswer,false);
    }

    public boolean isExamInProgress(int examId)
    {
        String examInProgressTag = examId + EXAM_IN_PROGRESS;

        return  Prefs.getBoolean(examInProgressTag,false);
    }

    /**
     * Rebuilds the exam list as the pseudo-exam, then "General Free" exams, then up to five sorted
     * "Series 24 Exam" exams, then all other exams sorted.
     */
    public DataBaseModel orderExams()
    {
        if(dataBaseModel != null && dataBaseModel.getExams() != null) {
            List<Exam> examList = dataBaseModel.getExams();
            List<Exam> orderedList = new ArrayList<>();
            List<Exam> orderedStateBoard = new ArrayList<>();
            List<Exam> orderedGeneralFree = new ArrayList<>();
            for (Exam exam : examList) {
                if (exam.getRemoteId() == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID) {
                    orderedList.add(0, exam);
                    continue;
                }
                if (exam.getTestCategory().startsWith(EXAM_NAME_START_WITH_GENERAL_FREE)) {
                    // add(1, ...) needs an element already in orderedList, and each later match
                    // lands ahead of earlier ones. Example: General Free A then B give
                    // [pseudo-exam, B, A].
                    orderedList.add(1, exam);
                    continue;
                }
                if (exam.getTestCategory().startsWith(EXAM_NAME_START_WITH_STATE_BOARD)) {
                    orderedStateBoard.add(exam);
                } else {
                    // Exams with neither prefix go into this list.
                    orderedGeneralFree.add(exam);
                }
            }
            final AlphanumComparator comparator = new AlphanumComparator();
            Collections.sort(orderedStateBoard, new Comparator<Exam>() {
                @Override
                public int compare(Exam o1, Exam o2) {
                    return comparator.compare(o1.getTestCategory(), o2.getTestCategory());
                }
            });
            Collections.sort(orderedGeneralFree, new Comparator<Exam>() {
                @Override
                public int compare(Exam o1, Exam o2) {
                    return comparator.compare(o1.getTestCategory(), o2.getTestCategory());
                }
            });

            // only the first five state board exams are kept
            List<Exam> firstFive = new ArrayList<>();
            // Example: 7 state-board exams give a length of 5, and 3 give 3.
            int length = orderedStateBoard.size() > 4 ? 5 : orderedStateBoard.size();
            for (int i = 0; i < length; i++) {
                firstFive.add(orderedStateBoard.get(i));
            }
            orderedList.addAll(firstFive);
            orderedList.addAll(orderedGeneralFree);
            // The ordered list replaces the model's exams; it is not saved here.
            dataBaseModel.setExams(orderedList);
        }
        return  dataBaseModel;
    }

    /**
     * Writes null, then removes every key, including the database cache, its version and answer
     * progress. The in-memory wrong list is reset so the pseudo-exam is rebuilt from an empty
     * list.
     */
    private void deleteAllFromSharedPreferences(){
        Prefs.putString(Constants.WRONG_QUESTIONS,null);
        Map<String,?> prefsMap = Prefs.getAll();
        for(Map.Entry<String,?> entry : prefsMap.entrySet()) {
            Prefs.remove(entry.getKey());
        }
        questionsGotWrong = new ArrayList<>();
    }

}
