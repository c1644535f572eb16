/*
 * Holds one timestamped sample; the constructor keeps the raw text and stores its numeric form,
 * from RegxUtils.getPureDouble, in dataY.
 */
package com.selrotec.cnggpa.view.activity.Gu.minu;

public class FData {
        public long datetime;
        public String originDataY;
        public float dataY;
        public float floatX;
        public float floatY;

        public FData(long datetime,String originDataY){
            this.datetime=datetime;
            this.originDataY=originDataY;
            this.dataY= RegxUtils.getPureDouble(this.originDataY);
        }
    }
