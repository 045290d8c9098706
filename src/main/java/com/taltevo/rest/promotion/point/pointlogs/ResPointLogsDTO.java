/*
 * Holds one page of point-log entries, an anchor for the next page and a total count. toString
 * renders the whole object as JSON.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ResPointLogsDTO {
        private List<PointLogsDTO> dtos;
        /**
         * The anchor and the total are boxed Longs that stay null until set. Nothing here derives
         * either one from the size of dtos.
         */
        private Long nextPageAnchor;
        private Long totalCount;

        public List<PointLogsDTO> getDtos() {
                return dtos;
        }

        public Long getNextPageAnchor() {
                return nextPageAnchor;
        }

        public Long getTotalCount() {
                return totalCount;
        }

        public void setDtos(List<PointLogsDTO> dtos) {
                this.dtos = dtos;
        }

        public void setNextPageAnchor(Long nextPageAnchor) {
                this.nextPageAnchor = nextPageAnchor;
        }

        public void setTotalCount(Long totalCount) {
                this.totalCount = totalCount;
        }

        @Override
        public String toString() {
                // Replaces the default Object.toString with the JSON text from
                // StringHelper.toJsonString.
                return StringHelper.toJsonString(this);
        }
}
