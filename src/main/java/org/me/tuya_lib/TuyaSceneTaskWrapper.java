/*
 * Static helpers around scene tasks. They build tasks through the SDK scene manager and pick a
 * task out of a list by its action executor and entity id. They read and write a delay task's
 * minutes and seconds as strings in its executor property map, sort tasks into scene or device
 * kinds, and turn a task list bean into a value-to-label map. The class keeps no state, and every
 * method works only on its arguments.
 */
package org.me.tuya_lib;

import android.text.TextUtils;

import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;

import java.util.HashMap;
import java.util.List;

public class TuyaSceneTaskWrapper {
    public static final String TYPE_IR_CONTROL = "irIssue";
    public static final String TYPE_DELAY = "delay";
    public static final String TYPE_DEVICE_CONTROL = "dpIssue";
    public static final String TYPE_ENABLE_SCENARIO = "ruleEnable";
    public static final String TYPE_DISABLE_SCENARIO = "ruleDisable";
    public static final String TYPE_TRIGGER_SCENARIO = "ruleTrigger";

    /**
     * 创建 SceneTask
     */
    public static SceneTask createSceneTask(SceneBean sceneBean) {
        SceneTask task = TuyaHomeSdk.getSceneManagerInstance()
                .createSceneTask(sceneBean);
        // The SDK builds the task, and then its entity name is set to the scene's name.
        task.setEntityName(sceneBean.getName());
        return task;
    }

    /**
     * 创建 DelayTask
     */
    public static SceneTask createDelayTask(int minute,int second){
        return TuyaHomeSdk.getSceneManagerInstance().createDelayTask(minute,second);
    }

    public static SceneTask createDpTask(String devId,HashMap<String,Object> param){
        return TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId,param);
    }

    /**
     * Returns the first enable, disable or trigger task whose entity id equals the scene's id. It
     * returns null if the list is null or nothing matches; scene must not be null because its id
     * is read for each task.
     */
    public static SceneTask findTaskByScene(List<SceneTask> sceneTaskList , SceneBean scene){
        if(sceneTaskList == null ){
            return null;
        }
        for(SceneTask task : sceneTaskList){
            if((TYPE_ENABLE_SCENARIO.equals(task.getActionExecutor()) || TYPE_DISABLE_SCENARIO.equals(task.getActionExecutor())
                || TYPE_TRIGGER_SCENARIO.equals(task.getActionExecutor()))
                && scene.getId().equals(task.getEntityId())){
                return task;
            }
        }
        return null;
    }


    /**
     * Only dpIssue tasks match here, not irIssue ones, even though isDeviceTask counts both. A
     * null list or an empty devId gives null.
     */
    public static SceneTask findTaskByDevId(List<SceneTask> sceneTaskList,String devId){
        if(sceneTaskList == null || TextUtils.isEmpty(devId)){
            return null;
        }
        for(SceneTask task : sceneTaskList){
            if(TYPE_DEVICE_CONTROL.equals(task.getActionExecutor())
                    && devId.equals(task.getEntityId())){
                return task;
            }
        }
        return null;
    }


    /**
     * The value goes through String.valueOf before parseInt, so a stored Integer and a stored
     * String both parse. A missing key becomes "null", and parseInt throws NumberFormatException.
     */
    public static Integer getDelayTaskMinute(SceneTask task){
        return Integer.parseInt(String.valueOf(task.getExecutorProperty().get("minutes")));
    }
    public static void setDelayTaskMinute(SceneTask task,Integer minute){
        // The value is stored as a String, which matches what getDelayTaskMinute parses back.
        task.getExecutorProperty().put("minutes",String.valueOf(minute));
    }

   public static Integer getDelayTaskSecond(SceneTask task){
        return Integer.parseInt(String.valueOf(task.getExecutorProperty().get("seconds")));
    }

    public static  void setDelayTaskSecond(SceneTask task,Integer second){
        task.getExecutorProperty().put("seconds",String.valueOf(second));
    }

    public static boolean isSceneTask(SceneTask task){
        if(task == null){
            return false;
        }
        // Only a null task is checked, so a null action executor reaches the string switch and
        // throws NullPointerException.
        switch (task.getActionExecutor()){
            case TYPE_ENABLE_SCENARIO:
            case TYPE_DISABLE_SCENARIO:
            case TYPE_TRIGGER_SCENARIO:
            return  true;
            default:
                return false;
        }
    }


    public static boolean isDeviceTask(SceneTask task){
        if(task == null){
            return false;
        }
        switch (task.getActionExecutor()){
            case TYPE_DEVICE_CONTROL:
            case TYPE_IR_CONTROL:
            return  true;
            default:
                return false;
        }
    }

    /**
     * A non-empty tasks map from the bean is returned as that same map, not a copy; otherwise the
     * labels are generated from the value schema.
     */
    public static HashMap<Object,String> getTasks(TaskListBean taskListBean){
        if(taskListBean.getTasks()!= null && taskListBean.getTasks().size() > 0 ){
            return taskListBean.getTasks();
        }
        HashMap<Object,String> result = new HashMap<>();
        ValueSchemaBean data = taskListBean.getValueSchemaBean();
        // A step of zero or less would never move the loop forward, so that case and a missing
        // schema both give an empty map.
        if(data == null|| data.step <=0 ){
            return result;
        }
        // Both bounds are inclusive: min 0, max 10, step 5 and unit "%" give 0→"0%", 5→"5%" and
        // 10→"10%". If min is above max, the map stays empty.
        for(int i= data.min ;i<= data.max ;i+=data.step){
            result.put(i,i+data.unit);
        }
        return result;
    }

}
